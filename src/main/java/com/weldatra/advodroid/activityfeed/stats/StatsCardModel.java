/*
 * Declares an empty class with no fields or methods, so it holds no state.
 */
package com.weldatra.advodroid.activityfeed.stats;

public class StatsCardModel {
}
