/*
 * Empty marker interface that the big-text and inbox styles implement.
 */
package com.weldatra.advodroid.pushnotification.pushnotificationstyle

interface PushNotificationStyle
