/*
 * Inflates the text-area item through data binding, hands it the Field and listener, and makes its
 * EditText react to taps instead of taking focus for typing.
 */
package com.weldatra.advodroid.userprofile.viewFactory

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import com.weldatra.advodroid.databinding.EditProfileTextAreaItemBinding
import com.weldatra.advodroid.userprofile.data.Field
import com.weldatra.advodroid.userprofile.fragments.EditProfileActionListener

class TextAreaViewFactory {
    /**
     * Runs for every touch event on the EditText, and only ACTION_UP reaches the listener, through
     * onFieldDeleted with this field. Returning false leaves the event unconsumed, so the view's
     * own touch handling still runs.
     */
    private fun onTextAreaTouch(
        listener: EditProfileActionListener?,
        viewField: Field,
        v: View?,
        event: MotionEvent
    ): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            listener?.onFieldDeleted(viewField)
        }
        return false
    }

    fun createTextAreaView(
        viewField: Field,
        containerName: String?,
        context: Context,
        referencedFieldChanged: Boolean,
        listener: EditProfileActionListener?
    ): View {
        return EditProfileTextAreaItemBinding.inflate(
            LayoutInflater.from(context)
        ).apply {
            field = viewField
            this.listener = listener
            editText.apply {
                // With touch-mode focus off, a tap does not focus the field for typing. The touch
                // listener below handles taps instead.
                isFocusableInTouchMode = false
                setOnTouchListener { v, event ->
                    onTextAreaTouch(listener, viewField, v, event)
                }
            }
        }.root
    }
}
