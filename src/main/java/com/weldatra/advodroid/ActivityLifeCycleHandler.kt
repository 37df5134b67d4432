/*
 * Tracks the foreground activity in a companion field that all instances share. Creation and
 * resume set it, destruction clears it only for that same activity, and currentActivity reads it.
 * The reference is weak, so an activity held there can still be collected.
 */
package com.weldatra.advodroid

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Keeps a weak reference to the activity in front, so helpers that are called without a view
 * (snackbars, keyboard) can reach the screen the user sees.
 */
class ActivityLifeCycleHandler : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        current = WeakReference(activity)
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        current = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Identity check: if A opens B and A is destroyed later, current already points at B and
        // keeps it.
        if (current.get() === activity) {
            current = WeakReference(null)
        }
    }

    companion object {
        private var current = WeakReference<Activity>(null)

        /** The activity last created or resumed, or null once it has been destroyed. */
        @JvmStatic
        val currentActivity: Activity?
            get() = current.get()
    }
}
