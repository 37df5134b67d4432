/*
 * Field-less event; receiving it is the entire signal, with no payload.
 */
package com.weldatra.advodroid.events

class NoNetworkEvent
