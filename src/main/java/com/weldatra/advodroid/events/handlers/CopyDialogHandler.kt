/*
 * Shows a dialog offering to copy a given text to the system clipboard, either when called
 * directly or when a CopyDialogShowEvent arrives on EventBus. The handler observes the activity's
 * lifecycle. It subscribes to EventBus on resume and unsubscribes on pause, where it also
 * dismisses a dialog that is still showing. As a result, events are handled only while the
 * activity is resumed.
 */
package com.weldatra.advodroid.events.handlers

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.weldatra.advodroid.R
import com.weldatra.advodroid.events.CopyDialogShowEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CopyDialogHandler(private val activity: AppCompatActivity) : LifecycleObserver {

    private var dialog: Dialog? = null

    init {
        activity.lifecycle.addObserver(this)
    }

    fun showCopyDialog(text: String) {

        // Each call builds a new dialog and replaces the stored reference, so only the latest one
        // can be dismissed on pause.
        dialog = AlertDialog.Builder(activity, R.style.AlertDialogTheme)
            .setTitle(activity.getString(R.string.copy_description))
            .setPositiveButton(activity.getString(R.string.copy))
            { _: DialogInterface, _: Int ->
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("shareText", text)
                clipboard.setPrimaryClip(clip)
            }
            .setNegativeButton(R.string.cancel)
            { di: DialogInterface, _: Int ->
                di.dismiss()
            }.create()

        dialog?.show()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onActivityPause() {
        EventBus.getDefault().unregister(this)
        // Only a dialog still showing is dismissed and cleared; a closed one stays referenced
        // until the next showCopyDialog replaces it.
        dialog?.let {
            if (it.isShowing) {
                dialog?.dismiss()
                dialog = null
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onActivityResume() {
        EventBus.getDefault().register(this)
    }


    @Subscribe
    fun onEvent(event: CopyDialogShowEvent) {
        showCopyDialog(event.text)
    }
}
