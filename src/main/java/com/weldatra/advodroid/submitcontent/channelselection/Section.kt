/*
 * Reports whether two publishing ways clash. excludes is false whenever either side is NONE or
 * ALL, and true for two different concrete sections, such as YOUR with AUTO.
 */
package com.weldatra.advodroid.submitcontent.channelselection

/**
 * How a post in a channel gets published: by the user as its owner, automatically, or after
 * approval. One post goes to channels of one way only; ALL gathers every channel and NONE is the
 * state before anything is chosen.
 */
enum class Section {
    NONE,
    YOUR,
    AUTO,
    APPROVAL,
    ALL;

    /**
     * Whether channels of the other section cannot be chosen together with channels of this one.
     */
    fun excludes(other: Section): Boolean {
        if (this == NONE || other == NONE || this == ALL || other == ALL) {
            return false
        }
        // Equal sections never clash, so YOUR with YOUR gives false.
        return this != other
    }
}
