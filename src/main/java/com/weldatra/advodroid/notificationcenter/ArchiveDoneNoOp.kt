/*
 * A single shared instance, private to this file, usable wherever a () -> Unit is expected.
 */
package com.weldatra.advodroid.notificationcenter

/**
 * Callback that deliberately takes no action when invoked; kept as a no-op function value.
 */
private object ArchiveDoneNoOp : () -> Unit {
    override fun invoke() {
        // Intentionally does nothing
    }
}
