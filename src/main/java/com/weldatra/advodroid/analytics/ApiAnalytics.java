/*
 * Declares an empty analytics class with no fields or behavior of its own.
 */
package com.weldatra.advodroid.analytics;

public class ApiAnalytics {
}
