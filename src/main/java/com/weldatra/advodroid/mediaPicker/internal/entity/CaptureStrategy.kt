package com.weldatra.advodroid.mediaPicker.internal.entity

/**
 * Strategy and constraints for multimedia capture.
 */
class CaptureStrategy
