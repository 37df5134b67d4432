package com.weldatra.advodroid.ui.common

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import com.weldatra.advodroid.R
import com.weldatra.advodroid.events.DatePickerEvent
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import timber.log.Timber

/**
 * Date picker dialog that starts on the given date (parsed with the given format, else today) and
 * hands the picked date with its request code to the listener. A dismissible picker also offers a
 * clear button, which sends an event marked isDismissible so the receiver empties the date.
 */
class DatePickerFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {

    fun interface DateEventListener {
        fun onDateSet(datePickerEvent: DatePickerEvent)
    }

    private var listener: DateEventListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A picker the fragment manager restores after a rotation or a process restore has no
        // listener to hand a date to, so it closes instead of dropping the pick.
        if (listener == null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val calendar = Calendar.getInstance()
        val selectedDate = args.getString(ARG_SELECTED_DATE)
        if (!selectedDate.isNullOrBlank()) {
            try {
                SimpleDateFormat(args.getString(ARG_DATE_FORMAT), Locale.US).parse(selectedDate)?.let { calendar.time = it }
            } catch (e: ParseException) {
                Timber.d(e)
            }
        }
        val dialog = DatePickerDialog(
            requireContext(), this,
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
        )
        if (args.getBoolean(ARG_DISMISSIBLE)) {
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.clear_date)) { _, _ ->
                listener?.onDateSet(DatePickerEvent(0, 0, 0, args.getInt(ARG_REQUEST_CODE), true))
            }
        }
        return dialog
    }

    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        val args = requireArguments()
        listener?.onDateSet(DatePickerEvent(year, month, dayOfMonth, args.getInt(ARG_REQUEST_CODE), false))
    }

    companion object {
        private const val ARG_REQUEST_CODE = "request_code"
        private const val ARG_SELECTED_DATE = "selected_date"
        private const val ARG_DATE_FORMAT = "date_format"
        private const val ARG_DISMISSIBLE = "dismissible"

        @JvmStatic
        @JvmOverloads
        fun newInstance(
            requestCode: Int,
            selectedDate: String?,
            dateFormat: String = "yyyy-MM-dd",
            isDismissible: Boolean = false,
            listener: DateEventListener
        ): DatePickerFragment {
            val fragment = DatePickerFragment()
            fragment.arguments = Bundle().apply {
                putInt(ARG_REQUEST_CODE, requestCode)
                putString(ARG_SELECTED_DATE, selectedDate)
                putString(ARG_DATE_FORMAT, dateFormat)
                putBoolean(ARG_DISMISSIBLE, isDismissible)
            }
            fragment.listener = listener
            return fragment
        }
    }
}
