/*
 * Seeds an install that looks old, runs UpgradeHandler.upgrade once, then checks each migration's
 * effect. The seed is a stored version of 40000, a login colour in the state preferences named for
 * the empty id, and a non-empty bootstrap. Afterwards the colour must sit in the scratch
 * preferences and be gone from the old ones, the bootstrap must be cleared, and the stored version
 * must have moved on.
 */
package com.weldatra.advodroid.upgrade

import android.content.Context
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.statemanagers.AppStateManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The start-up upgrade: an install from before 40300 runs the migration chain once. */
@RunWith(RobolectricTestRunner::class)
class UpgradeHandlerTest {

    @Test
    fun anOldInstallGetsItsLoginColoursMovedAndItsBootstrapReset() {
        val context: Context = RuntimeEnvironment.getApplication()
        // commit() writes at once, so the upgrade reads 40000 rather than a missing value.
        context.getSharedPreferences("version_prefs", Context.MODE_PRIVATE).edit().putInt("version", 40000).commit()
        context.getSharedPreferences(StateManager.buildStatePrefsName(""), Context.MODE_PRIVATE).edit()
            .putString("login_primary_color", "#112233").commit()
        // A non-empty bootstrap makes the reset visible in the assertion at the end.
        AppStateManager.setBootstrapJson("{}")

        UpgradeHandler.upgrade(context)

        assertEquals("#112233", context.getSharedPreferences("SCSTATE_SCRATCH", Context.MODE_PRIVATE)
            .getString("login_primary_color", null))
        assertNull(context.getSharedPreferences(StateManager.buildStatePrefsName(""), Context.MODE_PRIVATE)
            .getString("login_primary_color", null))
        assertTrue(AppStateManager.getBootstrapJson().isNullOrEmpty())
        // With the stored version at 50410 afterwards, the install no longer reads as one from
        // before 40300.
        assertEquals(50410, VersionRepository.getVersionCode(context))
    }
}
