/*
 * Event carrying the selected feed filter type as a string.
 */
package com.weldatra.advodroid.events

class FeedFiltersSelectEvent(val filterType: String)
