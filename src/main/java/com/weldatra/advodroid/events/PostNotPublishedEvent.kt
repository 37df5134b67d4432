/*
 * Event carrying a message string resource id, defaulting to a fixed one.
 */
package com.weldatra.advodroid.events

import com.weldatra.advodroid.R

class PostNotPublishedEvent(val messageResId: Int) {
    constructor()
    :this(R.string.post_not_yet_published)
}
