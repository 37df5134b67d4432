/*
 * Wraps the URL entry layout in an alert dialog, hides its title row, and prefills the address
 * from the arguments. The add button trims the text, and when anything remains it sets linkEntered
 * before calling onLinkEntered. onDismiss runs however the dialog closes and reports onBackPressed
 * only while that flag is still false. setOnLinkEnteredListener returns the fragment so it can be
 * chained after newInstance.
 */
package com.weldatra.advodroid.ui.common

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.weldatra.advodroid.R
import com.weldatra.advodroid.databinding.UrlEntryDataBinding
import com.weldatra.advodroid.model.UrlLinkModel

/**
 * Asks for a link to post. The address typed in goes to the listener; closing the dialog without
 * one tells the listener that the user backed out.
 */
class UrlEntryDialogFragment : DialogFragment() {

    interface OnLinkEnteredListener {
        fun onLinkEntered(model: UrlLinkModel)

        fun onBackPressed()
    }

    /**
     * The listener is held in a field, not in the arguments, so a fragment created by the system
     * has none, and every ?. call on it then does nothing.
     */
    private var listener: OnLinkEnteredListener? = null
    /**
     * Set only by a non-blank add and never cleared, so onDismiss uses it to tell a real entry
     * from a back-out.
     */
    private var linkEntered = false

    fun setOnLinkEnteredListener(listener: OnLinkEnteredListener): UrlEntryDialogFragment {
        this.listener = listener
        return this
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding: UrlEntryDataBinding = DataBindingUtil.inflate(LayoutInflater.from(requireContext()), R.layout.fragment_dialog_url_entry, null, false)
        binding.titleContainer.visibility = View.GONE
        binding.titleEntry.visibility = View.GONE
        binding.clearTitleButton.visibility = View.GONE
        binding.urlEntry.setHint(R.string.url_entry_hint)
        // With a null argument, or no arguments at all, the box starts empty.
        binding.urlEntry.setText(arguments?.getString(ARG_URL))
        binding.clearUrlButton.setOnClickListener { binding.urlEntry.text.clear() }
        return AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
            .setTitle(R.string.url_entry_title)
            .setView(binding.root)
            .setPositiveButton(R.string.url_entry_add) { _, _ ->
                val url = binding.urlEntry.text.toString().trim()
                // A blank entry such as three spaces trims to "" and leaves the flag false, so the
                // dialog still closes and the listener hears onBackPressed.
                if (url.isNotEmpty()) {
                    linkEntered = true
                    listener?.onLinkEntered(UrlLinkModel(url))
                }
            }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!linkEntered) {
            listener?.onBackPressed()
        }
    }

    companion object {
        const val TAG = "UrlEntryDialogFragment"
        private const val ARG_URL = "arg_url"

        fun newInstance(url: String?): UrlEntryDialogFragment {
            return UrlEntryDialogFragment().apply {
                arguments = Bundle().apply { putString(ARG_URL, url) }
            }
        }
    }
}
