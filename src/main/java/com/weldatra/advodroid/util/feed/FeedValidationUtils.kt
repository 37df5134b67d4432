/*
 * Declares FeedValidationUtils as a member-less singleton object with Lint's CheckResult warning
 * suppressed.
 */
package com.weldatra.advodroid.util.feed

import android.annotation.SuppressLint

@SuppressLint("CheckResult")
object FeedValidationUtils
