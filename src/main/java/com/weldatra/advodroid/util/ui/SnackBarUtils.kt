/*
 * Builds and shows Material snackbars from many entry points that all end in make. Each public
 * method reduces its arguments to a target, message text, length, optional action label and
 * action. Most then run through onMain so that view work happens on the main thread. make resolves
 * the target to a view, falling back to the activity's content view, and logs and skips when there
 * is no view or no text. The only shared state, loadingSnackBar, is read and written only inside
 * onMain blocks.
 */
package com.weldatra.advodroid.util.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar
import com.weldatra.advodroid.ActivityLifeCycleHandler
import com.weldatra.advodroid.R
import io.reactivex.functions.Action
import timber.log.Timber
import java.lang.ref.WeakReference

/**
 * Shows snackbars. A call names its target as a view, a context or a weak reference to an activity;
 * calls without one use the activity in front. Lengths given as an Int follow Toast's values
 * (1 long, 0 short). A true finishOnDismiss finishes the referenced activity when the snackbar goes.
 * Calls from a background thread are posted to the main thread.
 */
object SnackBarUtils {

    /**
     * Created the first time onMain is called off the main thread. It is bound to the main looper,
     * so posted blocks run on the UI thread.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Holds the snackbar made by showLoadingSnackBar so the next call can dismiss it. It is only
     * accessed on the main thread.
     */
    private var loadingSnackBar: Snackbar? = null

    /**
     * Returns the object itself, for callers that want an instance.
     */
    @JvmStatic
    fun getInstance(): SnackBarUtils = this

    // ---- plain messages

    @JvmStatic
    fun showSnackBar(@StringRes messageRes: Int) = showRes(null, messageRes)

    /**
     * With a null target, make falls back to ActivityLifeCycleHandler.currentActivity.
     */
    @JvmStatic
    fun showSnackBar(message: String?) = showText(null, message)

    /**
     * length is a Toast length mapped by toSnackLength; any value other than Toast.LENGTH_LONG
     * gives a short snackbar.
     */
    @JvmStatic
    fun showSnackBar(context: Context?, @StringRes messageRes: Int, length: Int) =
        showRes(context, messageRes, toSnackLength(length))

    @JvmStatic
    fun showSnackBar(context: Context?, message: String?, length: Int) =
        showText(context, message, toSnackLength(length))

    /**
     * The view takes priority over the activity reference when both are given. The snackbar is
     * long, and the retry label appears only with a non-null action.
     */
    @JvmStatic
    @JvmOverloads
    fun showSnackBar(activity: WeakReference<*>, view: View?, @StringRes messageRes: Int, action: Action? = null) {
        val target: Any? = view ?: activity
        onMain { make(target, textOf(target, messageRes), Snackbar.LENGTH_LONG, actionOf(target, action, R.string.retry), action) }
    }

    /**
     * Same target choice as above: the view when present, otherwise the activity reference.
     */
    @JvmStatic
    fun showSnackBar(activity: WeakReference<*>, view: View?, message: String?) = showText(view ?: activity, message)

    /** Shows the timeout message. */
    @JvmStatic
    fun showSnackBar(activity: WeakReference<*>, finishOnDismiss: Boolean) =
        showRes(activity, R.string.network_timeout, Snackbar.LENGTH_LONG, finishOnDismiss)

    @JvmStatic
    fun showSnackBar(activity: WeakReference<*>, message: String?, finishOnDismiss: Boolean) =
        showText(activity, message, Snackbar.LENGTH_LONG, finishOnDismiss)

    /**
     * indefinite overrides isLongSnackBar. retryId, when given, is a string resource for the
     * action label, resolved against the view. A button is shown whenever the label resolves, even
     * if action is null.
     */
    @JvmStatic
    @JvmOverloads
    fun showSnackBar(
        view: View?,
        @StringRes messageRes: Int,
        indefinite: Boolean = false,
        isLongSnackBar: Boolean = false,
        retryId: Int? = null,
        action: Action? = null
    ) = onMain {
        make(view, textOf(view, messageRes), lengthOf(indefinite, isLongSnackBar), retryId?.let { textOf(view, it) }, action)
    }

    /**
     * Same as the resource overload, but the text is given directly; null or empty text shows
     * nothing.
     */
    @JvmStatic
    @JvmOverloads
    fun showSnackBar(
        view: View?,
        message: String?,
        indefinite: Boolean = false,
        isLongSnackBar: Boolean = false,
        retryId: Int? = null,
        action: Action? = null
    ) = onMain {
        make(view, message, lengthOf(indefinite, isLongSnackBar), retryId?.let { textOf(view, it) }, action)
    }

    /** Shows the message with a retry action when there is one. */
    @JvmStatic
    fun showSnackBar(view: View?, @StringRes messageRes: Int, action: Action?) = onMain {
        // lengthOf(action != null, true) means that with an action the snackbar stays until
        // dismissed, and without one it is long.
        make(view, textOf(view, messageRes), lengthOf(action != null, true), actionOf(view, action, R.string.retry), action)
    }

    @JvmStatic
    fun showSnackbar(@StringRes messageRes: Int) = showSnackBar(messageRes)

    @JvmStatic
    fun showSnackbar(context: Context?, @StringRes messageRes: Int, length: Int) = showSnackBar(context, messageRes, length)

    @JvmStatic
    fun showSnackbar(activity: WeakReference<*>, view: View?, @StringRes messageRes: Int) =
        showSnackBar(activity, view, messageRes)

    @JvmStatic
    fun show(@StringRes messageRes: Int) = showSnackBar(messageRes)

    @JvmStatic
    fun show(activity: WeakReference<*>, message: String?, finishOnDismiss: Boolean) =
        showSnackBar(activity, message, finishOnDismiss)

    @JvmStatic
    fun show(context: Context?, message: String?, length: Int) = showSnackBar(context, message, length)

    @JvmStatic
    fun showMessage(@StringRes messageRes: Int) = showSnackBar(messageRes)

    @JvmStatic
    fun showMessage(message: String?) = showSnackBar(message)

    @JvmStatic
    fun showMessage(activity: WeakReference<*>, @StringRes messageRes: Int, finishOnDismiss: Boolean) =
        showRes(activity, messageRes, Snackbar.LENGTH_LONG, finishOnDismiss)

    @JvmStatic
    fun showMessage(activity: WeakReference<*>, message: String?, finishOnDismiss: Boolean) =
        showSnackBar(activity, message, finishOnDismiss)

    /**
     * Passes false for indefinite and no action label, so the snackbar is either long or short.
     */
    @JvmStatic
    fun showMessage(view: View?, @StringRes messageRes: Int, isLongSnackBar: Boolean) =
        showSnackBar(view, messageRes, false, isLongSnackBar)

    @JvmStatic
    fun showMessageRes(@StringRes messageRes: Int) = showSnackBar(messageRes)

    @JvmStatic
    fun showMessageRes(activity: WeakReference<*>, @StringRes messageRes: Int, finishOnDismiss: Boolean) =
        showMessage(activity, messageRes, finishOnDismiss)

    @JvmStatic
    fun showActivityMessage(activity: WeakReference<*>, @StringRes messageRes: Int, finishOnDismiss: Boolean) =
        showMessage(activity, messageRes, finishOnDismiss)

    @JvmStatic
    fun showMessageText(message: String?) = showSnackBar(message)

    @JvmStatic
    fun showText(message: String?) = showSnackBar(message)

    @JvmStatic
    fun showTextMessage(message: String?) = showSnackBar(message)

    @JvmStatic
    fun showSnackBarMessage(@StringRes messageRes: Int) = showSnackBar(messageRes)

    @JvmStatic
    fun showSnackBarRes(@StringRes messageRes: Int) = showSnackBar(messageRes)

    @JvmStatic
    fun showSuccess(@StringRes messageRes: Int) = showSnackBar(messageRes)

    /**
     * Same outcome as showSnackBar(messageRes): a long snackbar on the current activity.
     */
    @JvmStatic
    fun showError(@StringRes messageRes: Int) = showRes(null, messageRes, Snackbar.LENGTH_LONG)

    @JvmStatic
    fun showErrorSnackBar(@StringRes messageRes: Int) = showError(messageRes)

    /** Shows the generic error message. */
    @JvmStatic
    fun showErrorSnackBar(activity: WeakReference<*>, finishOnDismiss: Boolean) =
        showRes(activity, R.string.api_404_error, Snackbar.LENGTH_LONG, finishOnDismiss)

    @JvmStatic
    fun showErrorSnackbar(activity: WeakReference<*>, finishOnDismiss: Boolean) =
        showErrorSnackBar(activity, finishOnDismiss)

    /**
     * isLongSnackBar chooses between long and short; this path never becomes indefinite.
     */
    @JvmStatic
    fun snackBarAlert(activity: WeakReference<*>, view: View?, message: String?, finishOnDismiss: Boolean, isLongSnackBar: Boolean) =
        showText(view ?: activity, message, lengthOf(false, isLongSnackBar), finishOnDismiss)

    @JvmStatic
    fun showToast(context: Context, message: String?, length: Int) {
        // Null or empty text shows no toast. length is passed to Toast unchanged.
        if (!message.isNullOrEmpty()) onMain { Toast.makeText(context, message, length).show() }
    }

    // ---- connection problems

    @JvmStatic
    @JvmOverloads
    fun showNoConnection(activity: WeakReference<*>, finishOnDismiss: Boolean, indefinite: Boolean = false) =
        showRes(activity, R.string.network_offline, lengthOf(indefinite, true), finishOnDismiss)

    @JvmStatic
    fun showNoConnectionSnackBar(activity: WeakReference<*>, finishOnDismiss: Boolean) = showNoConnection(activity, finishOnDismiss)

    @JvmStatic
    fun showNoNetworkSnackBar(activity: WeakReference<*>, finishOnDismiss: Boolean) = showNoConnection(activity, finishOnDismiss)

    @JvmStatic
    fun showNetworkError(activity: WeakReference<*>, finishOnDismiss: Boolean) = showNoConnection(activity, finishOnDismiss)

    @JvmStatic
    fun showNetworkErrorSnackBar(activity: WeakReference<*>, finishOnDismiss: Boolean, indefinite: Boolean) =
        showNoConnection(activity, finishOnDismiss, indefinite)

    /**
     * Calls make directly rather than through onMain so it can return the snackbar, which means it
     * runs on the caller's thread. The return value is null when nothing was shown.
     */
    @JvmStatic
    fun showConnectionErrorSnackbar(activity: WeakReference<*>, finishOnDismiss: Boolean): Snackbar? =
        make(activity, textOf(activity, R.string.network_offline), Snackbar.LENGTH_LONG, finishOnDismiss = finishOnDismiss)

    @JvmStatic
    fun showTimeoutSnackBar(activity: WeakReference<*>, retry: Action?) = onMain {
        // Indefinite, so the timeout message stays until the user taps retry or it is dismissed.
        // The retry label appears only with a non-null retry.
        make(activity, textOf(activity, R.string.network_timeout), Snackbar.LENGTH_INDEFINITE, actionOf(activity, retry, R.string.retry), retry)
    }

    @JvmStatic
    fun showLoadingSnackBar(activity: WeakReference<*>, loading: Boolean) = onMain {
        // Any earlier loading snackbar is dismissed first, so at most one is shown. Passing false
        // only clears it.
        loadingSnackBar?.dismiss()
        loadingSnackBar = if (loading) make(activity, textOf(activity, R.string.loading), Snackbar.LENGTH_INDEFINITE) else null
    }

    // ---- retry and other actions

    @JvmStatic
    @JvmOverloads
    fun showRetry(activity: WeakReference<*>, message: String? = null, retry: Action? = null) = onMain {
        // A null message falls back to the generic error text.
        make(activity, message ?: textOf(activity, R.string.api_404_error), Snackbar.LENGTH_INDEFINITE, actionOf(activity, retry, R.string.retry), retry)
    }

    @JvmStatic
    fun showRetrySnackBar(activity: WeakReference<*>, retryTask: Action?) =
        showRetrySnackBar(activity, retryTask, R.string.api_404_error, Snackbar.LENGTH_INDEFINITE)

    /** duration takes Snackbar's values. */
    @JvmStatic
    fun showRetrySnackBar(activity: WeakReference<*>, retryTask: Action?, @StringRes messageRes: Int, duration: Int) = onMain {
        // duration is passed to Snackbar unchanged, with no Toast mapping.
        make(activity, textOf(activity, messageRes), duration, actionOf(activity, retryTask, R.string.retry), retryTask)
    }

    @JvmStatic
    fun showRetrySnackBar(activity: WeakReference<*>, view: View?, retryTask: Action?) = onMain {
        // The view takes priority over the activity reference for both the text lookup and the
        // placement.
        val target: Any? = view ?: activity
        make(target, textOf(target, R.string.api_404_error), Snackbar.LENGTH_INDEFINITE, actionOf(target, retryTask, R.string.retry), retryTask)
    }

    /**
     * Like showConnectionErrorSnackbar, this builds on the calling thread so it can return the
     * snackbar.
     */
    @JvmStatic
    @JvmOverloads
    fun showRetrySnackbar(activity: WeakReference<*>, message: String? = null, retry: Action?): Snackbar? =
        make(activity, message ?: textOf(activity, R.string.api_404_error), Snackbar.LENGTH_INDEFINITE, actionOf(activity, retry, R.string.retry), retry)

    @JvmStatic
    @JvmOverloads
    fun showSnackBarWithAction(activity: WeakReference<*>, message: String? = null, action: Action?) = showRetry(activity, message, action)

    @JvmStatic
    fun showWithRetry(view: View?, @StringRes messageRes: Int, retry: Action?) = showSnackBar(view, messageRes, retry)

    @JvmStatic
    fun showWithAction(view: View?, @StringRes messageRes: Int, indefinite: Boolean, isLongSnackBar: Boolean, @StringRes actionRes: Int, action: Action?) =
        showSnackBar(view, messageRes, indefinite, isLongSnackBar, actionRes, action)

    /** A false auto_dismiss keeps the snackbar up until its action is tapped. */
    @JvmStatic
    @JvmOverloads
    fun showActionSnackBar(
        view: View?,
        @StringRes messageRes: Int,
        isLong: Boolean = false,
        auto_dismiss: Boolean = true,
        action_res: Int?,
        listener: Runnable?
    ) = onMain {
        // auto_dismiss false maps to indefinite. action_res is resolved against the view, and the
        // Runnable is wrapped as an Action so that make receives a single type.
        make(view, textOf(view, messageRes), lengthOf(!auto_dismiss, isLong), action_res?.let { textOf(view, it) }, listener?.let { Action { it.run() } })
    }

    @JvmStatic
    @JvmOverloads
    fun showActionSnackBar(activity: WeakReference<*>, message: String?, indefinite: Boolean = false, listener: Runnable?) = onMain {
        // The action label is the OK string, shown only when a listener is given.
        make(activity, message, lengthOf(indefinite, true), actionOf(activity, listener, R.string.ok), listener?.let { Action { it.run() } })
    }

    // ---- internals

    private fun showRes(target: Any?, @StringRes messageRes: Int, length: Int = Snackbar.LENGTH_LONG, finishOnDismiss: Boolean = false) =
        onMain { make(target, textOf(target, messageRes), length, finishOnDismiss = finishOnDismiss) }

    /**
     * Like showRes, the message and target are used inside onMain, so the view lookup happens on
     * the main thread.
     */
    private fun showText(target: Any?, message: String?, length: Int = Snackbar.LENGTH_LONG, finishOnDismiss: Boolean = false) =
        onMain { make(target, message, length, finishOnDismiss = finishOnDismiss) }

    /**
     * Returns the shown snackbar, or null when the target yields no view or the message is null or
     * empty; both of those cases are logged.
     */
    private fun make(
        target: Any?,
        message: CharSequence?,
        length: Int,
        actionText: CharSequence? = null,
        action: Action? = null,
        finishOnDismiss: Boolean = false
    ): Snackbar? {
        val view = viewOf(target)
        if (view == null || message.isNullOrEmpty()) {
            Timber.w("Snackbar not shown, no screen for: %s", message)
            return null
        }
        // length takes Snackbar's values: LENGTH_INDEFINITE, LENGTH_SHORT or LENGTH_LONG.
        val snackbar = Snackbar.make(view, message, length)
        if (actionText != null) {
            // The click is passed to SnackBarUtilsWithActionRunner together with action, which is
            // null when a caller gave only a label.
            snackbar.setAction(actionText) { SnackBarUtilsWithActionRunner(action).invoke() }
        }
        if (finishOnDismiss) {
            // The activity is resolved at build time and held weakly, so the pending callback does
            // not keep the screen alive. onDismissed runs for every kind of dismissal, including
            // swipe, timeout and an action tap.
            val reference = WeakReference(activityOf(target))
            snackbar.addCallback(object : Snackbar.Callback() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    SnackBarUtilsFinishActivityAction(reference).invoke()
                }
            })
        }
        // Showing after the callback is attached ensures that no dismissal is missed.
        snackbar.show()
        return snackbar
    }

    /**
     * A View target is used directly; any other target goes through activityOf and that activity's
     * android.R.id.content root.
     */
    private fun viewOf(target: Any?): View? =
        target as? View ?: activityOf(target)?.findViewById(android.R.id.content)

    private fun activityOf(target: Any?): Activity? {
        // A weak reference gives its referent, which is null once the referent has been collected.
        // A view gives its own context, and anything else is treated as a context.
        var context: Any? = when (target) {
            is WeakReference<*> -> target.get()
            is View -> target.context
            else -> target
        }
        // Unwraps ContextWrapper layers, such as a themed wrapper, until an Activity or a context
        // that is not a wrapper is reached.
        while (context is ContextWrapper && context !is Activity) {
            context = context.baseContext
        }
        // A result that is not an Activity, including null, falls back to
        // ActivityLifeCycleHandler.currentActivity.
        return context as? Activity ?: ActivityLifeCycleHandler.currentActivity
    }

    /**
     * A view's context resolves the string directly; other targets go through activityOf. With no
     * activity the text is null, and make then shows nothing.
     */
    private fun textOf(target: Any?, @StringRes res: Int): String? =
        ((target as? View)?.context ?: activityOf(target))?.getString(res)

    /**
     * The label is resolved only when an action exists, so a null action means no button.
     */
    private fun actionOf(target: Any?, action: Any?, @StringRes label: Int): String? =
        if (action != null) textOf(target, label) else null

    /**
     * indefinite is checked first. For example, (true, true) gives LENGTH_INDEFINITE, (false,
     * true) gives LENGTH_LONG and (false, false) gives LENGTH_SHORT.
     */
    private fun lengthOf(indefinite: Boolean, isLong: Boolean) = when {
        indefinite -> Snackbar.LENGTH_INDEFINITE
        isLong -> Snackbar.LENGTH_LONG
        else -> Snackbar.LENGTH_SHORT
    }

    /**
     * Toast.LENGTH_LONG (1) maps to LENGTH_LONG; 0 or any other value maps to LENGTH_SHORT.
     */
    private fun toSnackLength(toastLength: Int) =
        if (toastLength == Toast.LENGTH_LONG) Snackbar.LENGTH_LONG else Snackbar.LENGTH_SHORT

    private fun onMain(block: () -> Unit) {
        // On the main thread the block runs at once, so the snackbar exists when the call returns.
        // From other threads the block is posted and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }
}
