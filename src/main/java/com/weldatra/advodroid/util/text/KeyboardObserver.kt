/*
 * Reports soft-keyboard show and hide transitions for a view. Construction registers the object
 * with the owner's lifecycle. addLayoutListener hooks a global layout listener that calls
 * checkKeyboardVisibility on each layout pass. That method compares the root view's height with
 * the view's height and notifies changesListener, or posts to the default EventBus when no
 * listener is set, only when the keyboardVisible state flips. On ON_DESTROY the listener is
 * removed and the lifecycle registration is dropped.
 */
package com.weldatra.advodroid.util.text

import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.weldatra.advodroid.events.KeyboardVisibilityEvent
import com.weldatra.advodroid.util.Preconditions
import com.weldatra.advodroid.util.ui.UIUtil
import org.greenrobot.eventbus.EventBus

class KeyboardObserver(
        val view: View,
        private val observer: ViewTreeObserver,
        private val lifecycleOwner: LifecycleOwner
) : LifecycleObserver {

    var keyboardVisible = false
    var changesListener: KeyboardChangesListener? = null

    var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    init {
        Preconditions.requireNonNull(view)
        Preconditions.requireNonNull(observer)
        Preconditions.requireNonNull(lifecycleOwner)
        lifecycleOwner.lifecycle.addObserver(this)
    }

    private fun checkKeyboardVisibility(keyboardObserver: KeyboardObserver) {
        // The keyboard counts as visible when the root view is taller than this view by more than
        // 120 dp converted by UIUtil.dpToPx. Otherwise it counts as hidden.
        val heightDiff = keyboardObserver.view.rootView.height - keyboardObserver.view.height
        if (heightDiff > UIUtil.dpToPx(120f, keyboardObserver.view.context)) {
            // Repeated layouts with the keyboard still open send nothing, because only a change of
            // state is reported.
            if (!keyboardVisible) {
                keyboardVisible = true
                val changesListener = changesListener
                if (changesListener != null) {
                    changesListener.onKeyboardVisibilityChanged(KeyboardVisibilityEvent.createVisible())
                } else {
                    EventBus.getDefault().post(KeyboardVisibilityEvent.createVisible())
                }
            }
        } else if (keyboardVisible) {
            keyboardVisible = false
            val changesListener = changesListener
            if (changesListener != null) {
                changesListener.onKeyboardVisibilityChanged(KeyboardVisibilityEvent.createHidden())
            } else {
                EventBus.getDefault().post(KeyboardVisibilityEvent.createHidden())
            }
        }
    }

    private fun createLayoutListener(): ViewTreeObserver.OnGlobalLayoutListener {
        return ViewTreeObserver.OnGlobalLayoutListener {
            checkKeyboardVisibility(this) }
    }

    fun addLayoutListener() {
        // The listener is created once and reused, so removeLayoutListener removes the same
        // instance that was added.
        if (layoutListener == null) {
            layoutListener = createLayoutListener()
        }
        observer?.addOnGlobalLayoutListener(layoutListener)
    }

    fun removeLayoutListener() {
        // Removing from an observer that is no longer alive throws IllegalStateException, so a
        // dead observer is skipped.
        if (layoutListener != null && observer != null && observer.isAlive) {
            observer.removeOnGlobalLayoutListener(layoutListener)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onActivityDestroy() {
        removeLayoutListener()
        lifecycleOwner.lifecycle.removeObserver(this)
    }

    interface KeyboardChangesListener {
        fun onKeyboardVisibilityChanged(keyboardVisibilityEvent: KeyboardVisibilityEvent)
    }
}
