/*
 * Event carrying the text that the copy dialog should show.
 */
package com.weldatra.advodroid.events

class CopyDialogShowEvent(val text: String)
