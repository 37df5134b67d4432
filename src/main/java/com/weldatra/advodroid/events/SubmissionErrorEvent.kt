/*
 * Event carrying the error text of a failed submission as errorString.
 */
package com.weldatra.advodroid.events

class SubmissionErrorEvent(val errorString: String)
