/*
 * Declares FeedModelDiffUtil as a Kotlin singleton object with no members.
 */
package com.weldatra.advodroid.util.feed

object FeedModelDiffUtil
