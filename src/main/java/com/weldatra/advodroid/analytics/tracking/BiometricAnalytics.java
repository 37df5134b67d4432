/*
 * Sends biometric prompt and login analytics events, each carrying location, context "touch",
 * program membership id and brand id, plus an advocate id when a profile is cached. Calls funnel
 * through a chain of overloads that fill in defaults (null error title, status 0) until
 * trackBiometricWithStatus builds and tracks the event.
 */
package com.weldatra.advodroid.analytics.tracking;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.events.DeviceSessionGuardEvent;
import com.weldatra.advodroid.userprofile.data.ProfileData;

import org.apache.commons.lang3.StringUtils;

public class BiometricAnalytics {

    public static void trackSessionGuardEvent(DeviceSessionGuardEvent deviceSessionGuardEvent, String location) {
        String trackEvent = null;
        // Only four session guard stages map to an event name; any other stage leaves trackEvent
        // null and nothing is sent.
        switch (deviceSessionGuardEvent.getCurrentStage()) {
            case SESSION_GUARD_PROMPT_DISPLAY:
                trackEvent = "ADV:BiometricPrompt:display";
                break;
            case BIOMETRICS_LOGIN_SETUP:
                trackEvent = "ADV:BiometricPrompt:enable";
                break;
            case SESSION_GUARD_NO_THANKS:
                trackEvent = "ADV:BiometricPrompt:no";
                break;
            case SESSION_GUARD_REMIND_LATER:
                trackEvent = "ADV:BiometricPrompt:remindlater";
                break;
        }

        if (StringUtils.isNotBlank(trackEvent)) {
            BiometricAnalytics.trackBiometric(trackEvent, location);
        }
    }

    public static void trackBiometric(String eventName, String location) {
        // Passes a null error title, which trackBiometricError forwards with status 0, so neither
        // optional property is added.
        BiometricAnalytics.trackBiometricError(eventName, location, null);
    }

    public static void trackBiometricError(String eventName, String location, String errorTitle) {
        BiometricAnalytics.trackBiometricWithStatus(eventName, location, errorTitle, 0);
    }

    public static void trackBiometricWithStatus(String eventValue, String location, String errorTitle,
                                                int statusCode) {
        WeldaTraApplication app = WeldaTraApplication.getInstance();
        BehaviorAnalytics.Builder builder = new BehaviorAnalytics.Builder(app);
        String membershipId = StateManager.getProgramMembershipId();
        String brandId = CacheManager.instance.getProgramDataCacheManager().getBrandIdString();
        ProfileData profile = CacheManager.instance.getProfileData();
        // advocate_id is added only when profile data is cached.
        if (profile != null) {
            builder.addProperty("advocate_id", profile.getKey());
        }

        if (StringUtils.isNotBlank(errorTitle)) {
            builder.addProperty("error_title", errorTitle);
        }

        // A status of 0 is treated as absent and never sent, while for example 401 is sent as the
        // string "401".
        if (statusCode != 0) {
            builder.addProperty("status_code", String.valueOf(statusCode));
        }

        builder.addProperty("location", location)
                .addProperty("context", "touch")
                .addProperty("program_membership_id", membershipId)
                .addProperty("brand_id", brandId)
                .track(eventValue);
    }
}
