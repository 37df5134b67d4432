/*
 * Shows a non-cancelable privacy-policy dialog that renders a bundled HTML text in a web view
 * above a checkbox, and reports whether the user accepted or declined. The listener is stored in
 * the companion object, so it is shared by every instance and is replaced by each newInstance
 * call. The positive button's click listener is swapped in onResume for onConfirmClicked, which
 * closes the dialog only when the checkbox is ticked. Decline reports false and closes.
 */
package com.weldatra.advodroid.baidu

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.weldatra.advodroid.R
import com.weldatra.advodroid.databinding.PrivacyPolicyDialogViewModel
import com.weldatra.advodroid.util.FileUtil
import com.weldatra.advodroid.util.ui.SnackBarUtils
import java.lang.ref.WeakReference

class PrivacyPolicyDialogFragment : DialogFragment() {

    lateinit var mViewBinder: PrivacyPolicyDialogViewModel
    lateinit var mAlertDialog: AlertDialog

    companion object {

        /**
         * Lives in the companion object rather than in the arguments, so it is not restored from
         * the bundle and holds whatever was passed last.
         */
        private lateinit var mPolicySelectionEventListener: PolicySelectionEventListener

        @JvmStatic
        fun newInstance(
            listener: PolicySelectionEventListener,
            acceptedPolicy: Boolean
        ): DialogFragment {
            mPolicySelectionEventListener = listener
            val args = Bundle()
            args.putBoolean("com.weldatra.advodroid.baidu.KEY_ACCEPTED_POLICY", acceptedPolicy)
            val dialogFragment = PrivacyPolicyDialogFragment()
            dialogFragment.arguments = args
            return dialogFragment
        }

        private fun notifyPolicySelected(accepted: Boolean) {
            // If newInstance was never called, selections are silently dropped.
            if (this::mPolicySelectionEventListener.isInitialized) {
                mPolicySelectionEventListener.onPolicySelected(accepted)
            }
        }
    }

    fun onAcceptClicked(dialog: DialogInterface, which: Int) {
    }

    fun onDeclineClicked(dialog: DialogInterface, which: Int) {
        notifyPolicySelected(false)
        mAlertDialog.dismiss()
    }

    fun onConfirmClicked(view: View) {
        // Replacing the positive button's listener skips AlertDialog's automatic dismissal, so the
        // dialog stays open here unless dismissed explicitly.
        if (mViewBinder.chinaPrivacyCheckBox.isChecked) {
            notifyPolicySelected(true)
            mAlertDialog.dismiss()
        } else {
            // With no attached activity, nothing is shown.
            activity?.let {
                val contextReference = WeakReference(it)
                SnackBarUtils.snackBarAlert(
                    contextReference,
                    mViewBinder.scrollView,
                    resources.getString(R.string.error_privacy_policy_ch),
                    false,
                    true
                )
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layoutInflater = LayoutInflater.from(activity)
        mViewBinder = DataBindingUtil.inflate<PrivacyPolicyDialogViewModel>(
            layoutInflater,
            R.layout.alert_privacy,
            null,
            false
        )

        val loadedData: String = loadPrivacyPolicyDataString()
        // A null base URL means the HTML is loaded without an origin to resolve relative links
        // against.
        mViewBinder.webView.loadDataWithBaseURL(null, loadedData, "text/html", "utf-8", null)

        // Throws if the fragment is not attached to an activity.
        val builder = AlertDialog.Builder(activity!!, R.style.AlertDialogTheme)
        builder.setCancelable(false)
        builder.setView(mViewBinder.root)
        builder.setPositiveButton(R.string.accept_ch, this::onAcceptClicked)
        builder.setNegativeButton(R.string.decline_ch, this::onDeclineClicked)

        mAlertDialog = builder.create()
        mAlertDialog.setCanceledOnTouchOutside(false)
        return mAlertDialog
    }

    override fun onResume() {
        super.onResume()

        // The dialog's buttons exist only once it is shown, which DialogFragment does before
        // onResume. The checkbox is reset to the argument value on every resume.
        if (this::mAlertDialog.isInitialized) {
            mViewBinder.chinaPrivacyCheckBox.isChecked = arguments?.getBoolean("com.weldatra.advodroid.baidu.KEY_ACCEPTED_POLICY")
                ?: false
            mAlertDialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setOnClickListener(this::onConfirmClicked)
        }
    }

    private fun loadPrivacyPolicyDataString(): String {
        // The same file name is always used.
        val languageName = "privacy_policy_chinese.txt"
        return FileUtil.readFileToString(context, languageName)
    }

    interface PolicySelectionEventListener {
        fun onPolicySelected(accepted: Boolean)
    }
}
