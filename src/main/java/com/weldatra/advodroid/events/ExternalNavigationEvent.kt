/*
 * Navigation event with a URL and a title that stays null by default.
 */
package com.weldatra.advodroid.events

class ExternalNavigationEvent(var url: String) {
    var title: String? = null

    constructor(url: String, title: String?) : this(url = url) {
        this.title = title
    }
}
