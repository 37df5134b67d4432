/*
 * Provides test helpers that run the app's screens in Robolectric and walk a user from a fresh
 * install through sign-in to the main screen. Each step finds the intent the current activity
 * started, closes that activity and builds the next one with the intent. Between steps, waitFor
 * keeps running the main looper until the screen has what the next step needs. All steps share the
 * main looper and the started-activity queue, so they must run in order on one thread while the
 * Backend rule's server is up.
 */
package com.weldatra.advodroid

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import com.weldatra.advodroid.activity.AssetsLoadingActivity
import com.weldatra.advodroid.activity.MainActivity
import com.weldatra.advodroid.deeplinking.AppDeepLinkModuleRegistry
import com.weldatra.advodroid.deeplinking.DeepLinkDelegate
import com.weldatra.advodroid.deeplinking.LibraryDeepLinkModuleRegistry
import com.weldatra.advodroid.deeplinking.router.RouteHelper
import com.weldatra.advodroid.login.LoginBootStrapActivity
import com.weldatra.advodroid.login.authentication.LoginActivity
import com.weldatra.advodroid.login.authentication.datamodels.LoginBootstrapDataModel
import com.weldatra.advodroid.login.authentication.fragments.LoginRegistrationFragment
import com.weldatra.advodroid.login.authorization.AuthorizationActivity
import com.weldatra.advodroid.login.programlist.ProgramListActivity
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.BackendServer

/** The backend replacement for each test, from its seed data, stopped after it: `@get:Rule val backend = Backend()`. */
class Backend : ExternalResource() {
    /**
     * The base URL that BackendServer gives for the test server.
     */
    val url = BackendServer.BASE_URL
    override fun before() { BackendServer.start() }
    override fun after() = BackendServer.stop()
    /**
     * Reads the store of the server that BackendServer.get() returns.
     */
    fun store() = BackendServer.get().store()
}

/**
 * Signs a user in the way a new install does: the bootstrap screen fetches the bootstrap, the
 * program list opens the chosen program, AssetsLoadingActivity loads it and opens the sign-in
 * screen, the user types email and password and taps the submit button, and AuthorizationActivity
 * syncs the program and opens the main screen. Afterwards the app holds the session, the program
 * and the user as after a real sign-in. Needs the backend running (the [Backend] rule).
 */
object SignedIn {

    /** Signs in (alex, of program 1, unless told) and returns the intent the app started the main screen with. */
    fun asUser(email: String = "alex@northwind.test", password: String = "north-pass-1", programId: String = "1"): Intent {
        // Each call goes through every screen again from a freshly built bootstrap activity.
        val login = openSignIn(programId)
        submit(login.get(), email, password)
        val auth = follow(login, AuthorizationActivity::class.java)
        // The intent is read before AuthorizationActivity closes. The main screen itself is not
        // built here; mainScreen does that.
        return nextStarted(auth.get(), MainActivity::class.java).also { close(auth) }
    }

    /** From a new install to the program's sign-in screen, as the bootstrap and program list lead. */
    fun openSignIn(programId: String = "1"): ActivityController<LoginActivity> {
        val list = follow(bootstrapTapped(), ProgramListActivity::class.java)
        // Polls until the list has a program response. If no program has programId, first throws.
        val program = waitFor("program list") { list.get().programResponse }.programs!!.first { it.id == programId }
        list.get().openProgram(program)
        val assets = follow(list, AssetsLoadingActivity::class.java)
        val login = follow(assets, LoginActivity::class.java)
        // The result is discarded; this only waits until the form's fragment is attached.
        waitFor("sign-in form") { login.get().supportFragmentManager.fragments.firstOrNull { it is LoginRegistrationFragment } }
        return login
    }

    /** A new install's first screen, tapped to continue once it has the bootstrap. */
    fun bootstrapTapped(): ActivityController<LoginBootStrapActivity> {
        // setup takes the activity through create, start and resume, so its view is laid out
        // before the centre tap.
        val boot = Robolectric.buildActivity(LoginBootStrapActivity::class.java).setup()
        waitFor("bootstrap") { ViewModelProvider(boot.get())[LoginBootstrapDataModel::class.java].loading }
        tap(boot.get())
        return boot
    }

    /** Signs in and opens the main screen, on its [tab] if given (as sc:// links choose one). */
    fun mainScreen(tab: String? = null, email: String = "alex@northwind.test", password: String = "north-pass-1",
            programId: String = "1"): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java,
        asUser(email, password, programId).apply { if (tab != null) putExtra("selected_tab", tab) }).setup()

    /** Opens an sc:// link as the app does, through its deep-link handler, and follows it to the [to] screen. */
    fun <T : Activity> openLink(link: String, to: Class<T>): ActivityController<T> = follow(route(link), to)

    /** Hands an sc:// link to the app's router as its deep-link handler does; returns the activity it was sent from. */
    fun route(link: String): ActivityController<Activity> {
        // A plain activity carries the VIEW intent, so the delegate dispatches as if the link came
        // from outside. Whatever it starts is taken off the started queue by follow.
        val from = Robolectric.buildActivity(Activity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(RouteHelper.buildRouteUrl(link)))).setup()
        DeepLinkDelegate(AppDeepLinkModuleRegistry(), LibraryDeepLinkModuleRegistry()).dispatchFrom(from.get())
        return from
    }

    /** The view and all views under it. */
    fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** [view]'s bounds in its window, in pixels (the view as findViewById gives it, which must be there). */
    fun bounds(view: View?): Rect = IntArray(2).let { view!!.getLocationInWindow(it); Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }

    /** Whether [view] is laid out with a height and shows inside its window (a row taller than its list in part). */
    fun inWindow(view: View?) = bounds(view).let { it.height() > 0 && it.intersect(0, 0, view!!.rootView.width, view.rootView.height) }

    /** Taps the button under [root] that shows [text]. */
    fun press(root: View, text: String) = views(root).filterIsInstance<Button>().first { it.text.toString() == text }.performClick()

    /** Types email and password into the sign-in form and taps its submit button. */
    fun submit(login: LoginActivity, email: String, password: String) {
        // Takes the last form if several are attached. The final idle runs the work the click
        // posted.
        val form = login.supportFragmentManager.fragments.filterIsInstance<LoginRegistrationFragment>().last()
        form.binding.emailField.setText(email)
        form.binding.passwordField.setText(password)
        form.binding.submitButton.performClick()
        idle()
    }

    /** Waits for [from] to start [to], closes [from] and starts [to] with that intent. */
    fun <T : Activity> follow(from: ActivityController<out Activity>, to: Class<T>): ActivityController<T> {
        val intent = nextStarted(from.get(), to)
        close(from)
        // Building with the very intent the app produced means its extras arrive as they would in
        // the app.
        return Robolectric.buildActivity(to, intent).setup()
    }

    /** Waits until [from] (or any other activity) has started an activity of class [to] and returns its intent. */
    fun nextStarted(from: Activity, to: Class<out Activity>): Intent = waitFor("start of ${to.simpleName}") {
        // Drains the queue. Intents for other classes are dropped, and a null result makes waitFor
        // try again.
        var found: Intent? = null
        while (found == null) {
            val next = shadowOf(from).nextStartedActivity ?: break
            if (next.component?.className == to.name) found = next
        }
        found
    }

    /** Taps the middle of the activity's window (a touch down and up, as a finger does). */
    fun tap(activity: Activity) {
        val root = activity.window.decorView
        val x = root.width / 2f
        val y = root.height / 2f
        val t = SystemClock.uptimeMillis()
        // The up event comes 50 ms after the down, at the same point and with no meta keys.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    /**
     * Runs the tasks posted to the main looper that are due, so work posted by clicks and
     * lifecycle calls happens before the next check.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [value] gives something (not null, not false, not blank). */
    fun <T> waitFor(what: String, timeoutMs: Long = 30_000, value: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            val v = value()
            // A value of null, false or a blank string such as "" or " " keeps waiting; anything
            // else is returned.
            if (v != null && v != false && !(v is CharSequence && v.isBlank())) return v
            // The deadline is checked after a try, so a value that arrives just at the end is
            // still accepted. The default 30 s deadline with 20 ms sleeps allows about 1500 tries.
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    private fun close(controller: ActivityController<out Activity>) {
        // The activity is taken through its lifecycle in order, and idle runs what the teardown
        // posts.
        controller.pause().stop().destroy()
        idle()
    }
}
