/*
 * Sends onboarding behavior events that carry the screen location plus the current program
 * membership id and brand id, read again from StateManager and the program data cache on each
 * call.
 */
package com.weldatra.advodroid.analytics.tracking;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.cache.CacheManager;

/**
 * Analytics behaviors tracked during onboarding.
 */

public class OnboardingAnalytics {

    /**
     * Shorthand for trackOnboardingQuestion with a null question id, for steps not tied to a
     * question.
     */
    public static void trackOnboardingEvent(String eventName, String location) {
        trackOnboardingQuestion(null, eventName, location);
    }

    public static void trackOnboardingQuestion(String questionId, String eventName, String location) {
        WeldaTraApplication.getInstance();

        String membershipId = StateManager.getProgramMembershipId();
        String brandId = CacheManager.instance.getProgramDataCacheManager().getBrandIdString();

        BehaviorAnalytics.newBuilder()
                .addProperty("location", location)
                .addProperty("program_membership_id", membershipId)
                .addProperty("brand_id", brandId)
                .addProperty("question_id", questionId)
                .track(eventName);
    }
}
