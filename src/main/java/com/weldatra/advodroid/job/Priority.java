package com.weldatra.advodroid.job;

/**
 * Priority values for queued jobs; a larger number runs before a smaller one.
 */
public class Priority {
    /**
     * Lower priority jobs should have a lower integer value (500)
     */
    public static int LOW_PRIORITY = 500;
    /**
     * Higher priority jobs must have a higher integer value (e.g. 1000)
     */
    public static int HIGH_PRIORITY = 1000;
}
