/*
 * Holds a link URL with its start and end offsets in text.
 */
package com.weldatra.advodroid.util.text

data class LinkInfo(val url: String, val start: Int, val end: Int)
