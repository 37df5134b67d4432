/*
 * Navigation event keyed by a lookup code, with an optional step or extra value.
 */
package com.weldatra.advodroid.events

class FlowNavigationEvent(var lookupCode: String) {

    /**
     * Stays 0 unless the step constructor is used; the extra constructor leaves it at 0.
     */
    var step: Int = 0

    var extra: String? = null

    constructor(lookupCode: String, step: Int) : this(lookupCode) {
        this@FlowNavigationEvent.step = step
    }

    /**
     * Sets only extra, so step keeps its default of 0; neither secondary constructor sets both
     * values.
     */
    constructor(lookupCode: String, extra: String?) : this(lookupCode) {
        this@FlowNavigationEvent.extra = extra
    }
}
