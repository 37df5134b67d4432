/*
 * Abstract class with no members, state or behavior.
 */
package com.weldatra.advodroid.notificationcenter.ui;

public abstract class NotificationCenterBase {}
