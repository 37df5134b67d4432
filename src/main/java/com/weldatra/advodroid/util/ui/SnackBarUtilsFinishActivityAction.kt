/*
 * Finishes the weakly held Activity, and does nothing if it was collected or is already finishing;
 * a non-Activity referent fails the cast.
 */
package com.weldatra.advodroid.util.ui

import android.app.Activity
import java.lang.ref.WeakReference

internal class SnackBarUtilsFinishActivityAction(
    private val reference: WeakReference<*>
) : Function0<Unit> {


    override fun invoke() {
        finishActivity()
    }

    fun finishActivity() {
        (reference.get() as Activity?)?.let {
            if (!it.isFinishing) it.finish()
        }
    }
}
