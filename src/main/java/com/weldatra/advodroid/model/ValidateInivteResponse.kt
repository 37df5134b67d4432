package com.weldatra.advodroid.model

/**
 * Body of a successful invite check; the app only looks at the HTTP status.
 */
class ValidateInivteResponse
