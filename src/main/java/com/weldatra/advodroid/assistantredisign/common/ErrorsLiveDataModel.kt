package com.weldatra.advodroid.assistantredisign.common

/**
 * Pairs an error message with the action offered beside it; the caller picks both types.
 */
class ErrorsLiveDataModel<E, A>(
    val message: E,
    val action: A
)
