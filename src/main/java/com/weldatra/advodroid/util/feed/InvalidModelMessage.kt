/*
 * A (String) -> Unit function object that shows the given text as a long snack bar through
 * SnackBarUtils, using a context assigned after construction.
 */
package com.weldatra.advodroid.util.feed

import android.content.Context
import android.widget.Toast
import com.weldatra.advodroid.util.ui.SnackBarUtils

class InvalidModelMessage protected constructor() : (String) -> Unit {
    /**
     * Must be assigned before showMessage or invoke, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    fun showMessage(message: String) {
        SnackBarUtils.showSnackBar(context, (message), Toast.LENGTH_LONG)
    }

    override fun invoke(message: String) {
        showMessage(message)
    }
}
