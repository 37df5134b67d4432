package com.weldatra.advodroid.assistantredisign.common

/**
 * Pairs an errors value with an assets value; the caller picks both types.
 */
class ErrorsLiveDataModel<E, A>(
    val errors: E,
    val assets: A
)
