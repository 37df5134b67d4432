/*
 * Declares ComposeTag, an internal object with no members.
 */
package com.weldatra.advodroid.ui.common

internal object ComposeTag
