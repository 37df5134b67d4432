/*
 * Builds one Android view for a profile Field in one of three forms: a styled read-only TextView
 * for the main info container, an editable input row in edit mode, or a read-only labelled row
 * otherwise. getViewForType first derives the input type, character filter, phone formatting, link
 * mask and touch handling from the field's type. It then applies only the parts that the chosen
 * form uses. Typed edits are written back into the Field itself, while taps on select and date
 * fields go to the EditProfileActionListener through the companion functions.
 */
package com.weldatra.advodroid.userprofile.viewFactory

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import com.bumptech.glide.request.RequestOptions
import com.weldatra.advodroid.R
import com.weldatra.advodroid.databinding.EditProfileTextInputFieldItemBinding
import com.weldatra.advodroid.databinding.MainProfileTextInputFieldItemBinding
import com.weldatra.advodroid.events.DatePickerEvent
import com.weldatra.advodroid.imageloading.GlideLoader
import com.weldatra.advodroid.userprofile.UserProfileClickHandler
import com.weldatra.advodroid.userprofile.data.Field
import com.weldatra.advodroid.userprofile.fragments.EditProfileActionListener
import com.weldatra.advodroid.util.UserUtils
import com.weldatra.advodroid.util.text.TextWatcherAdapter
import com.weldatra.advodroid.util.ui.SnackBarUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

import timber.log.Timber

class TextViewFactory {
    fun getViewForType(viewField: Field, containerType: String?, context: Context, isEditMode: Boolean, fieldActionListener: EditProfileActionListener?, clickHandler: UserProfileClickHandler?): View? {

        // Defaults for types that no branch below matches: no input type flags, and no filter,
        // watcher, link mask or touch listener.
        var inputType = 0
        var autoLinkMask: Int? = null
        var touchListener: View.OnTouchListener? = null
        var textWatcher: PhoneNumberFormattingTextWatcher? = null
        var filters: Array<InputFilter>? = null

        when (viewField.type) {
            ViewsType.TEXT.value -> {
                // Only keys in nameFieldKeys, which holds just display_name, get the character
                // filter; both branches set the same input type.
                if (nameFieldKeys.contains(viewField.name)) {
                    filters = arrayOf(inputFilter)
                    inputType = InputType.TYPE_TEXT_FLAG_AUTO_CORRECT
                } else {
                    inputType = InputType.TYPE_TEXT_FLAG_AUTO_CORRECT
                }
            }
            ViewsType.TELEPHONE.value -> {
                // Formats digits as a phone number while the user types; it is attached only in
                // edit mode.
                textWatcher = PhoneNumberFormattingTextWatcher()
                inputType = InputType.TYPE_CLASS_PHONE
            }
            ViewsType.EMAIL.value -> {
                // Only the read-only row uses this mask, so e-mail values there become tappable
                // links.
                autoLinkMask = Linkify.EMAIL_ADDRESSES

                inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            }
            ViewsType.SELECT.value -> {
                // Taps on a select field go to the listener instead of opening a keyboard; see
                // onSelectFieldTouch.
                touchListener = View.OnTouchListener { _, motionEvent ->

                    return@OnTouchListener onSelectFieldTouch(fieldActionListener, viewField, motionEvent)
                }
            }
            ViewsType.DATE.value -> {

                // Outside the main info container the field's displayText is overwritten: a
                // non-blank displayValue wins, otherwise UserUtils formats the date from the
                // field. This changes the shared Field object, so anything that reads displayText
                // afterwards sees the new text.
                if (ViewsContainerType.MAIN_INFO.value != containerType) {
                    if (!viewField.displayValue.isNullOrBlank()) {
                        viewField.displayText = viewField.displayValue
                    } else {
                        viewField.displayText = UserUtils.dateFormatter(viewField)
                    }
                }
                touchListener = View.OnTouchListener { _, motionEvent -> onDateFieldTouch(viewField, fieldActionListener, motionEvent) }
            }
        }

        var displayView: View
        if (ViewsContainerType.MAIN_INFO.value == containerType) {
            // In the main info container the view is a plain styled TextView with the value and an
            // optional icon, and none of the input settings above apply.
            val textView = TextView(context, null, 0, R.style.ProfileMainDetails)

            if (viewField.iconUrl != null) {
                var d: Drawable? = null
                val thumbUrl = viewField.iconUrl
                // Blocks the calling thread until the thumbnail has loaded at 50 by 50; any
                // failure is only logged, and the text then shows without an icon.
                runBlocking(Dispatchers.IO) {
                    try {
                        val myBitmap = GlideLoader.requestThumbnail(context, thumbUrl)
                                .apply(RequestOptions().override(50, 50))
                                .submit()
                                .get()
                        d = BitmapDrawable(context.resources, myBitmap)

                    } catch (e: Exception) {
                        Timber.d(e)
                    }
                }

                d?.let {
                    textView.setCompoundDrawablesWithIntrinsicBounds(it, null, null, null)
                }
            }

            // Uses displayText when it is non-blank, and otherwise falls back to valueOrEmpty.
            textView.text = if (!viewField.displayText.isNullOrBlank()) { viewField.displayText } else { viewField.valueOrEmpty }
            displayView = textView
        } else if (isEditMode) {
            val inputView = EditProfileTextInputFieldItemBinding.inflate(LayoutInflater.from(context))
            with(inputView) {
                editText.inputType = inputType

                // Fields without a touch listener are typed into, so each change is copied into
                // viewField.value; select and date fields receive their value through the listener
                // instead.
                if (touchListener == null) {
                    inputView.editText.addTextChangedListener(object: TextWatcherAdapter() {
                        override fun afterTextChanged(editable: Editable) {
                            viewField.value = editable.toString()
                            super.afterTextChanged(editable)
                        }
                    })
                }

                textWatcher?.let { editText.addTextChangedListener(it) }

                // Touch-driven fields show the end icon and cannot gain focus from a tap, so the
                // tap reaches the listener and does not raise the keyboard.
                touchListener?.let {
                    editText.setOnTouchListener(it)
                    endIcon.visibility = View.VISIBLE
                    editText.isFocusableInTouchMode = false
                }

                filters?.let { editText.filters = it }

                setField(viewField)
                listener = fieldActionListener
            }
            displayView = inputView.root
        } else {
            val displayViewBinding = MainProfileTextInputFieldItemBinding.inflate(LayoutInflater.from(context))
            with(displayViewBinding) {
                field = viewField
                // Returning true marks every touch that reaches this listener as consumed, so the
                // read-only row does not pass it on.
                root.setOnTouchListener { _: View, _: MotionEvent -> true }
                // The mask is set only for EMAIL fields; other types keep the layout's own
                // setting.
                autoLinkMask?.let { labelText.autoLinkMask = it }
            }
            displayView = displayViewBinding.root
        }

        return displayView
    }

    /**
     * A new filter is built on each read, and it hands every insertion to filterDisplayName.
     */
    val inputFilter: InputFilter
        get() {
            return InputFilter { source, start, end, _, _, _ -> filterDisplayName(source, start, end) }
        }

    /**
     * A fresh list is built on each read, and it holds only display_name.
     */
    val nameFieldKeys: List<String>
        get() {
            val keys = ArrayList<String>()
            keys.add("display_name")
            return keys
        }

    companion object {
        /**
         * Follows the InputFilter contract: returning null keeps the inserted text, and returning
         * an empty string drops it. Each character from start up to end must be a letter, a digit,
         * underscore, dot or plus. A single bad character rejects the whole insertion and shows an
         * error snackbar, so pasting ab-c inserts nothing.
         */
        fun filterDisplayName(source: CharSequence, start: Int, end: Int): CharSequence? {
            var i = start
            while (i < end) {
                if (!Character.isLetterOrDigit(source[i]) && source[i].toString() != "_" && source[i].toString() != "." && source[i].toString() != "+") {
                    SnackBarUtils.showErrorSnackBar(R.string.error_filter_display_name)
                    return ""
                }
                i++
            }
            return null
        }

        /**
         * On ACTION_UP this asks the listener for a date picker, using request id 1001 for the
         * birthdate field and 1000 for every other field. The chosen date is forwarded to
         * onDatePicked. It always returns false, so the touch is not consumed here.
         */
        fun onDateFieldTouch(viewField: Field, fieldActionListener: EditProfileActionListener?, motionEvent: MotionEvent): Boolean {

            if (motionEvent.action == MotionEvent.ACTION_UP) {
                val requestId = if (viewField.name == ProfileFields.BIRTHDATE.key) {
                    1001
                } else {
                    1000
                }
                fieldActionListener?.showDatePicker(viewField, requestId) { date -> onDatePicked(fieldActionListener, viewField, date) }
            }

            return false
        }

        /**
         * Passes the picked date back to the listener together with the field it belongs to.
         */
        fun onDatePicked(fieldActionListener: EditProfileActionListener, viewField: Field, date: DatePickerEvent) {
            fieldActionListener.onDatePickerEvent(date, viewField)
        }

        /**
         * On ACTION_UP this tells the listener that the select field was tapped; it returns false,
         * so the event is not consumed.
         */
        fun onSelectFieldTouch(fieldActionListener: EditProfileActionListener?, viewField: Field, motionEvent: MotionEvent): Boolean {

            if (motionEvent.action == MotionEvent.ACTION_UP) {
                fieldActionListener?.onFieldChanged(viewField)
            }

            return false
        }
    }
}
