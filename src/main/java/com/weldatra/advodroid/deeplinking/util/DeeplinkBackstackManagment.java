/*
 * Sends the user up to the parent activity declared for the given activity, and puts the optional
 * tab name in the "selected_tab" extra so the parent can select it. Nothing happens when no parent
 * is declared.
 */
package com.weldatra.advodroid.deeplinking.util;

import android.app.Activity;
import android.content.Intent;

import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;

public class DeeplinkBackstackManagment {

    /**
     * Navigates up to the parent activity without a selected tab.
     */
    public static void navigateUp(Activity activity) {
        navigateUpWithTab(activity, null);
    }

    public static void navigateUpWithTab(Activity activity, String tab) {
        Intent upIntent = NavUtils.getParentActivityIntent(activity);
        if (upIntent != null) {
            upIntent.putExtra("selected_tab", tab);
            // Rebuilding the parent stack keeps Back inside the app when this activity was opened
            // in another task or has nothing below it.
            if (NavUtils.shouldUpRecreateTask(activity, upIntent) || activity.isTaskRoot()) {
                TaskStackBuilder.create(activity)
                        .addNextIntentWithParentStack(upIntent)
                        .startActivities();
            } else {
                NavUtils.navigateUpTo(activity, upIntent);
            }
        }
    }

}
