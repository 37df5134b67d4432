/*
 * Event carrying the notification text to show in a snack bar.
 */
package com.weldatra.advodroid.events

class SnackBarNotificationEvent (var text : String)
