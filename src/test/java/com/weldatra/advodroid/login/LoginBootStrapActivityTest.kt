package com.weldatra.advodroid.login

import androidx.lifecycle.ViewModelProvider
import com.weldatra.advodroid.Backend
import com.weldatra.advodroid.R
import com.weldatra.advodroid.SignedIn
import com.weldatra.advodroid.login.authentication.datamodels.LoginBootstrapDataModel
import com.weldatra.advodroid.login.programlist.ProgramListActivity
import com.weldatra.advodroid.statemanagers.AppStateManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J2: a new install fetches the app's bootstrap, keeps it, and "Tap to continue" leads to the program list. */
@RunWith(RobolectricTestRunner::class)
class LoginBootStrapActivityTest {

    @get:Rule val backend = Backend()

    @Test
    fun bootstrapIsKeptAndTapLeadsToProgramList() {
        val boot = Robolectric.buildActivity(LoginBootStrapActivity::class.java).setup()
        val screen = ViewModelProvider(boot.get())[LoginBootstrapDataModel::class.java]
        SignedIn.waitFor("bootstrap") { screen.loading }
        assertEquals(R.string.tap_to_continue, screen.awaitingAwesomeness)
        assertEquals("${backend.url}/pages/privacy", AppStateManager.getBootstrapResponse()!!.mobileApp!!.privacyPolicyUrl)
        assertFalse(AppStateManager.isBootstrapEnabled())

        SignedIn.tap(boot.get())
        SignedIn.nextStarted(boot.get(), ProgramListActivity::class.java)
    }
}
