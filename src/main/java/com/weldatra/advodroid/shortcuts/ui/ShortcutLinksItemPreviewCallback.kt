/*
 * Singleton no-argument callback whose invocation does nothing, returning Unit.
 */
package com.weldatra.advodroid.shortcuts.ui

internal object ShortcutLinksItemPreviewCallback : () -> Unit {
    private fun doNothing() = Unit

    override fun invoke() {
        doNothing()
    }
}
