/*
 * Declares an empty Error class with no members or state.
 */
package com.weldatra.advodroid.api.base

class Error
