package com.weldatra.advodroid.ui.common

/**
 * Creates a new default [MultipleEventsCutter].
 */
internal fun MultipleEventsCutter.Companion.createCutter(): MultipleEventsCutter =
    MultipleEventsCutterImpl()
