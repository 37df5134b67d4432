/*
 * Event carrying the current device session manager stage as a mutable value.
 */
package com.weldatra.advodroid.events

import com.weldatra.advodroid.ApplicationConstants

class DeviceSessionGuardEvent (var currentStage : ApplicationConstants.DeviceSessionManagerStage)
