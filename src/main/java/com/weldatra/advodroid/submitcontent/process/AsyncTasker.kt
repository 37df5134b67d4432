/*
 * Wraps a unit of work in an optional progress dialog that cannot be cancelled. execute shows the
 * dialog only when a message was given and then calls doInBackground. The work's owner must later
 * call finishLoading, which closes the dialog and passes the result to onPostExecute.
 */
package com.weldatra.advodroid.submitcontent.process

import android.app.ProgressDialog
import android.content.Context

/**
 * A task that works off the main thread while a progress dialog with the message shows. The work
 * starts from execute, and the result is handed over with finishLoading on the main thread, which
 * closes the dialog and calls onPostExecute.
 */
abstract class AsyncTasker<T>(private val context: Context, private val message: String?) {

    private var dialog: ProgressDialog? = null

    abstract fun doInBackground(vararg params: String)

    abstract fun onPostExecute(content: T?)

    fun execute(vararg params: String) {
        if (message != null) {
            dialog = ProgressDialog(context).apply {
                setMessage(message)
                setCancelable(false)
                show()
            }
        }
        doInBackground(*params)
    }

    fun finishLoading(result: T?) {
        dialog?.dismiss()
        // Clearing the field means a second finishLoading has no dialog left to dismiss.
        dialog = null
        onPostExecute(result)
    }
}
