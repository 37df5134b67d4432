/*
 * Declares an empty marker interface for content card click handling.
 */
package com.weldatra.advodroid.activityfeed.ui

interface ContentCardsClickHandler
