/*
 * These tests cover WelcomeActivity when a second program's intent reaches an already running
 * screen. The welcome helper builds each intent with the program's welcome page URL and a
 * serialized Program whose rootUrl is the given root. The first test loads the new root and
 * expects ssoPending to be set. The second saves state, destroys the screen, relaunches it with
 * the intent it last held, and expects the new program's welcome page.
 */
package com.weldatra.advodroid.activity

import android.content.Intent
import android.os.Bundle
import com.weldatra.advodroid.model.Program
import com.weldatra.advodroid.util.network.JsonUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The welcome (SSO) page of a program: reaching its home page arms the sign-in. */
@RunWith(RobolectricTestRunner::class)
class WelcomeActivityTest {

    private fun welcome(root: String) = Intent(RuntimeEnvironment.getApplication(), WelcomeActivity::class.java)
        .putExtra("url", "$root/welcome")
        .putExtra("program_payload", JsonUtil.toJson(Program().apply { rootUrl = root }))

    @Test
    fun aNewIntentsHomePageArmsTheSignIn() {
        val controller = Robolectric.buildActivity(WelcomeActivity::class.java, welcome("https://sso.test/northwind")).setup()
        // newIntent delivers onNewIntent to the running northwind screen; the assertions below
        // pass only if the screen adopts harbor from it.
        controller.newIntent(welcome("https://sso.test/harbor"))
        // This is harbor's root, not northwind's, so ssoPending becomes true only if the page is
        // matched against the newer intent's program.
        controller.get().loadUrl("https://sso.test/harbor")
        assertTrue(controller.get().ssoPending.get())
    }

    @Test
    fun aNewIntentsProgramKeepsItsPageWhenTheScreenIsRecreated() {
        val controller = Robolectric.buildActivity(WelcomeActivity::class.java, welcome("https://sso.test/northwind")).setup()
        controller.newIntent(welcome("https://sso.test/harbor"))
        val state = Bundle()
        // The calls follow a real teardown's order, so state holds whatever the activity saved
        // before it was destroyed.
        controller.pause().stop().saveInstanceState(state).destroy()
        // a rotation relaunches the activity with the intent it last held (Activity#getIntent)
        val recreated = Robolectric.buildActivity(WelcomeActivity::class.java, controller.get().intent).setup(state)
        assertFalse(recreated.get().isFinishing)
        // This holds only if the intent the first screen last held carries harbor.
        assertEquals("https://sso.test/harbor/welcome", recreated.get().currentUrl)
    }
}
