/*
 * Event carrying which share dialog event type occurred, as a constant.
 */
package com.weldatra.advodroid.events

import com.weldatra.advodroid.ApplicationConstants

class ShareDialogEvent (val eventType : ApplicationConstants.ShareDialogEventType)
