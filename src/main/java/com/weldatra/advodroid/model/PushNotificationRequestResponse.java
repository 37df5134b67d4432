/*
 * Builds the body for device registration: callers construct devices, add them, and Gson writes
 * the list under push_notification_devices. The list starts empty and is never reassigned, so
 * repeated adds accumulate, and the getter hands out that same live list rather than a copy.
 */
package com.weldatra.advodroid.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers this device for push notifications: the app, the push token, the platform and the
 * program it is for. Baidu devices also carry their Baidu user and channel ids.
 */
public class PushNotificationRequestResponse {

    @SerializedName("push_notification_devices")
    private final List<PushNotificationDevice> pushNotificationDevices = new ArrayList<>();

    public void addPushNotificationDevice(PushNotificationDevice device) {
        pushNotificationDevices.add(device);
    }

    public List<PushNotificationDevice> getPushNotificationDevices() {
        return pushNotificationDevices;
    }

    /**
     * All four fields are final and set only by the constructor, and none has a getter, so nothing
     * in this class reads them back.
     */
    public static class PushNotificationDevice {

        @SerializedName("application_id")
        private final String applicationId;

        @SerializedName("token")
        private final String token;

        @SerializedName("platform")
        private final String platform;

        @SerializedName("program_id")
        private final String programId;

        public PushNotificationDevice(String applicationId, String token, String platform, String programId) {
            this.applicationId = applicationId;
            this.token = token;
            this.platform = platform;
            this.programId = programId;
        }
    }

    public static class PushNotificationBaiduDevice extends PushNotificationDevice {

        @SerializedName("baidu_user_id")
        private final String baiduUserId;

        @SerializedName("baidu_channel_id")
        private final String baiduChannelId;

        /**
         * The four shared values go to the base constructor first, then the two extra ids are set,
         * so one object carries both classes' annotated fields.
         */
        public PushNotificationBaiduDevice(String applicationId, String token, String platform, String programId,
                                           String baiduUserId, String baiduChannelId) {
            super(applicationId, token, platform, programId);
            this.baiduUserId = baiduUserId;
            this.baiduChannelId = baiduChannelId;
        }
    }
}
