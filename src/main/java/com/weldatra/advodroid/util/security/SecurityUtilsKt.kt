@file:JvmName("SecurityUtilsKt")

package com.weldatra.advodroid.util.security

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.activity.LauncherActivity
import com.weldatra.advodroid.util.Util

/**
 * Restarts the app from [LauncherActivity] when the current [Activity] is not the task root
 * and the app has no tasks left.
 */
fun Activity.restartIfTaskLost() {
    // Nothing happens on API 33 and up, or when this activity already roots its task.
    if (Util.isAtLeastApi33() || this.isTaskRoot) return
    val numActivities = ActivityManager.RecentTaskInfo().numActivities
    val activityManager = this.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val tasks = activityManager.appTasks
    // Any remaining app task means the stack is intact, so no restart.
    if (tasks.size > 0) return
    finishAffinity()
    val newIntent = Intent(this, LauncherActivity::class.java)
    // NEW_TASK is needed because the intent starts from the application context; CLEAR_TASK makes
    // the launcher the only activity.
    newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

    WeldaTraApplication.getInstance().startActivity(newIntent)
}
