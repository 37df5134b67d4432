/*
 * Carries a message explaining why a media action cannot proceed. It shows that message as a
 * toast, a dialog or not at all, chosen by the cause's form, which starts as TOAST.
 */
package com.weldatra.advodroid.mediaPicker.internal.entity

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.weldatra.advodroid.mediaPicker.internal.ui.widget.IncapableDialog

class IncapableCause(message: String) {
    @Retention(AnnotationRetention.SOURCE)
    annotation class Form

    private var form = TOAST
    private var title: String? = null
    private var message: String = message

    companion object {
        const val TOAST = 0x00
        const val DIALOG = 0x01
        const val NONE = 0x02

        fun show(context: Context, cause: IncapableCause?) {
            // A null cause shows nothing.
            if (cause == null) return
            // Form values other than the three constants fall back to a toast.
            when (cause.form) {
                TOAST -> Toast.makeText(context, cause.message, Toast.LENGTH_SHORT).show()
                DIALOG -> {
                   // DIALOG needs the context to be a FragmentActivity, otherwise the cast throws;
                   // the dialog is tagged with its class name.
                   IncapableDialog.Companion.newInstance(cause.title, cause.message)
                        .show((context as FragmentActivity).supportFragmentManager,IncapableDialog::class.java.name)
                }
                NONE -> {}
                else -> Toast.makeText(context, cause.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

}
