/*
 * Declares FeedImagesUtil as a Kotlin singleton object with no members.
 */
package com.weldatra.advodroid.util.feed

object FeedImagesUtil
