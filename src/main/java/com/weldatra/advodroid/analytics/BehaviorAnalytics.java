/*
 * Builds and sends Segment analytics events. A Builder collects properties, build wraps them with
 * a context, and track adds default app and user properties before handing the event to Analytics.
 * Static helpers cover membership events and events without properties, and pick profile-type
 * labels by comparing a user id with the current profile id. Sending reads state from StateManager
 * and the CacheManager singleton.
 */
package com.weldatra.advodroid.analytics;

import android.content.Context;
import android.os.Build;

import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.cache.CacheManager;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class BehaviorAnalytics {

    /**
     * This is the actual event payload
     */
	public Properties properties;
	/**
	 * The context that is passed to Analytics.with when the event is sent.
	 */
	public Context context;



	public BehaviorAnalytics(Context context, Builder builder) {
		this.context = context;
		// The builder's Properties object is shared, not copied, so later builder calls or later
		// tracks change this event's payload.
		this.properties = builder.properties;
	}

	public static BehaviorAnalytics.Builder newBuilder() {
		return new BehaviorAnalytics.Builder(WeldaTraApplication.getInstance());
	}

	/**
	 * The match ignores case, and two null ids also count as equal, which gives personal_profile.
	 */
	public static String getProfileType(String userId) {
		return StringUtils.equalsIgnoreCase(StateManager.getProfileId(), userId) ? "personal_profile" : "public_profile";
	}

	public static String getRecentActivityProfileType(String userId) {
		return StringUtils.equalsIgnoreCase(StateManager.getProfileId(), userId) ? "personal_profile_recent_activity" : "public_profile_recent_activity";
	}

	public static void trackMembershipEvent(String eventName) {
		WeldaTraApplication.getInstance();
		String membershipId = StateManager.getProgramMembershipId();
		// addProperty drops blank ids, so the event can be sent without them.
		String brandId = CacheManager.instance.getProgramDataCacheManager().getBrandIdString();

		BehaviorAnalytics.newBuilder()
				.addProperty("program_membership_id", membershipId)
				.addProperty("brand_id", brandId)
				.track(eventName);
	}

	public static void trackSimpleEvent(String eventName) {
		BehaviorAnalytics.newBuilder().build().track(eventName);
	}

    private void addDefaultProperties() {
        CacheManager cacheManager = CacheManager.instance;

        // tracking_id is added only when the cache singleton exists and holds a non-blank request
        // id.
        if (cacheManager != null) {
            String trackingId = cacheManager.getUserDataCacheManager().getRequestId();
            if(StringUtils.isNotBlank(trackingId)) {
                properties.putValue("tracking_id", trackingId);
            }
        }
        // program_id and advocate_id are filled only when absent, so values from the caller win,
        // while tracking_id, the SDK level and the internal version always overwrite.
        if (!properties.containsKey("program_id")) {
            properties.putValue("program_id",
                    StateManager.getAppStateIdentifier());
        }
        if (!properties.containsKey("advocate_id")) {
            properties.putValue("advocate_id", StateManager.getProfileId());
        }

        properties.put("android_sdk_version", android.os.Build.VERSION.SDK_INT);
		properties.put("internal_version", "5.4.1");
	}

    /**
     * Adds the default properties and sends the event
     *
     * @param eventName the event Name
     */
    public void track(String eventName) {

		// Calling track twice on one object re-adds the defaults over the same map, replacing the
		// earlier values.
		addDefaultProperties();

		// Only IllegalArgumentException from Segment is caught and logged at debug level, and the
		// event is then not sent.
		try {
			Analytics.with(context).track(eventName, properties);
		} catch (IllegalArgumentException e) {
			Timber.d("Analytics track error: " + e.getMessage());
		}
    }

	/**
	 * Builder pattern to build an Analytic event
	 */

	public static class Builder {
		public Context context;
		public Properties properties;

		public Builder(Context context) {
			this.context = context;
			properties = new Properties();
		}

		/**
		 * Null keys or values are skipped, as are String values for which StringUtils.isBlank is true.
		 */
		public Builder addProperty(String key, Object value) {
			// Do not allow NULL properties
			if (key == null || value == null) {
				return  this;
			}
			// Example: addProperty("brand_id", "  ") returns without adding anything, while a
			// non-String value such as 0 is kept.
			if (value instanceof String) {
				if (StringUtils.isBlank((String) value)) {
					return  this;
				}
			}
			properties.putValue(key, value);
			return this;
		}

		/**
		 * Map entries are copied as given, without the null and blank filtering of addProperty,
		 * and a null map is ignored.
		 */
		public Builder addProperties(Map properties) {
			if (properties != null) {
				this.properties.putAll(properties);
			}
			return this;
		}

		/**
		 * Create Analytics Object using the Builder
		 * @return BehaviorAnalytics Object
		 */
		public BehaviorAnalytics build() {
			return new BehaviorAnalytics(context, this);
		}

		/**
		 * Sends the event
		 * @param eventName
		 */
		public void track(String eventName) {
			// Each call builds a new BehaviorAnalytics over the same properties map, so the
			// defaults added by one track stay in the builder.
			build().track(eventName);
		}
	}
}
