/*
 * Event carrying an update type, a feed item as a JSON string, and a notify flag.
 */
package com.weldatra.advodroid.events

import com.weldatra.advodroid.ApplicationConstants

class UpdateFeedItemEvent(var updatEventType: ApplicationConstants.UpdateEventType, var feedItemJson: String, var notify: Boolean)
