/*
 * Upgrade step for version code 40300. It clears the stored bootstrap JSON and marks a permission
 * request as pending on the application instance. It then moves the two login color strings from
 * the state preferences into the SCSTATE_SCRATCH preferences and wipes the state preferences.
 * migrate is the entry point and acts only when the previous version code is at most 40300.
 */
package com.weldatra.advodroid.upgrade.migrations;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.statemanagers.AppStateManager;
import com.weldatra.advodroid.upgrade.Migration;

/*
 * Resets the bootstrap, copies the login colors from the state preferences
 * into the SCSTATE_SCRATCH preferences and then clears the state preferences.
 */
public class Migration0_40300 implements Migration {

    private void migratePersistedStorage(Context context) {
        // move the login colors into SCSTATE_SCRATCH
        SharedPreferences stateSharedPreferences =
                context.getSharedPreferences(StateManager.buildStatePrefsName(""), Context.MODE_PRIVATE);
        // The editor is taken before the reads, but nothing is cleared until both colors are held
        // in local strings, so the wipe below cannot lose them.
        SharedPreferences.Editor statePrefsEditor = stateSharedPreferences.edit();

        // A missing key yields the empty default, so both scratch keys are written even when no
        // color was stored.
        String primaryColor = stateSharedPreferences.getString("login_primary_color", "");
        String secondaryColor = stateSharedPreferences.getString("login_secondary_color", "");

        SharedPreferences scratchSharedPreferences =
                context.getSharedPreferences("SCSTATE_SCRATCH", Context.MODE_PRIVATE);
        SharedPreferences.Editor scratchPrefsEditor = scratchSharedPreferences.edit();
        scratchPrefsEditor.putString("login_primary_color", primaryColor);
        scratchPrefsEditor.putString("login_secondary_color", secondaryColor);
        scratchPrefsEditor.apply();

        // wipe the old state preferences
        statePrefsEditor.clear();
        statePrefsEditor.apply();
    }

    private void reInitBootstrap(Context context) {
        AppStateManager.setBootstrapJson(null);
        WeldaTraApplication.getInstance().permissionRequestPending = true;
    }

    @Override
    public void migrate(Context context, int lastVersionCode) {
        // Runs for an earlier or equal version such as 40200 or 40300, and skips when upgrading
        // from a later one such as 40500.
        if(lastVersionCode > getVersionCode()) return;

        reInitBootstrap(context);
        migratePersistedStorage(context);
    }

    @Override
    public int getVersionCode() {
        return 40300;
    }

    @Override
    public void updateDeviceToken(@NonNull Context context) {}

}
