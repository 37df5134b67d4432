/*
 * Holds process-wide state set by init (the application context, and a live-activity count kept by
 * a registered lifecycle callback) plus a media-screen counter, and answers build, SDK, screen,
 * network, URL and file-URI questions. Many methods are aliases that forward to one check, so
 * changing the base check changes them all: CHINA_BUILD is false, so isChinaBuild, isBaiduBuild,
 * isBaiduPushEnabled and isLegacyMode give false and isNavigationTrackingEnabled gives true. init
 * must run once, before any activity is created and before getFileUri is called.
 */
package com.weldatra.advodroid.util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.util.Patterns
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.webkit.URLUtil
import androidx.appcompat.widget.Toolbar
import androidx.core.text.HtmlCompat
import com.weldatra.advodroid.R
import com.weldatra.advodroid.StateManager
import androidx.core.content.FileProvider
import com.weldatra.advodroid.util.ui.SnackBarUtils
import java.io.File
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * Device, build and connectivity checks shared by the whole app.
 */
object Util {

    /** China builds use Baidu push and the legacy policy flow; this build is not one. */
    private const val CHINA_BUILD = false

    /** Number of activities that are created and not yet destroyed. */
    private var activityCount = 0

    /**
     * Set by init; getFileUri reads it and throws IllegalStateException while it is null.
     */
    private var appContext: Context? = null

    /** Activities in the legacy flow keep the bootstrap response in memory until the policy is accepted. */
    @JvmStatic
    val isLegacyMode: Boolean
        get() = isChinaBuild()

    /** Number of screens showing media content (videos, welcome videos) that are not closed yet. */
    private var mediaContentCount = 0

    @JvmStatic
    fun onMediaContentLoaded() {
        mediaContentCount++
    }

    @JvmStatic
    fun onMediaContentClosed() {
        // Stops at 0: a close with no matching load leaves the count at 0.
        if (mediaContentCount > 0) mediaContentCount--
    }

    /** Keeps the application context and starts counting the app's live activities. */
    @JvmStatic
    fun init(application: Application) {
        appContext = application.applicationContext
        // Activities created before this registration are never counted, so their later
        // destruction pulls the count below the real number.
        application.registerActivityLifecycleCallbacks(ActivityCounter)
    }

    /**
     * True when the API URLs point at a server on this machine, where push and the other outside
     * services are not set up. False until ApiServiceUtil.initApiUrls has run.
     */
    @JvmStatic
    fun isStubMode(): Boolean {
        // Decided by the host of the v1 API url; no url, or a url with no host, gives false.
        val host = Uri.parse(ApiServiceUtil.v1ApiUrl ?: return false).host ?: return false
        return host == "localhost" || host.startsWith("127.") || host == "10.0.2.2"
    }

    // ---- build and device

    @JvmStatic
    fun isChinaBuild(): Boolean = CHINA_BUILD

    @JvmStatic
    fun isBaiduBuild(): Boolean = isChinaBuild()

    @JvmStatic
    fun isBaiduPushEnabled(): Boolean = isBaiduBuild()

    /**
     * Uses the default locale's country, not location: "zh_CN" gives true, "zh_TW" false, and case
     * is ignored.
     */
    @JvmStatic
    fun isChinaRegion(): Boolean = Locale.getDefault().country.equals("CN", ignoreCase = true)

    @JvmStatic
    fun isAndroidQ(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    /**
     * These forward to isAndroidQ's SDK_INT check, so all three change together.
     */
    @JvmStatic
    fun hasScopedStorage(): Boolean = isAndroidQ()

    /** From Android 10 the app writes its own media without the storage permission. */
    @JvmStatic
    fun hasExternalStorageAccess(): Boolean = hasScopedStorage()

    @JvmStatic
    fun isAtLeastOreo(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    @JvmStatic
    fun isAndroid12OrAbove(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

    @JvmStatic
    fun isAtLeastApi33(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    @JvmStatic
    fun getSdkVersion(): Int = Build.VERSION.SDK_INT

    /**
     * Infix and binds tighter than >=, so the size bits are masked first and then compared: large
     * and xlarge system screens give true.
     */
    @JvmStatic
    fun isTablet(): Boolean =
        android.content.res.Resources.getSystem().configuration.screenLayout and
            Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE

    /** Strong (class 3) biometrics exist from Android 11 on. */
    @JvmStatic
    fun supportsStrongBiometrics(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    @JvmStatic
    fun useStrongAuthenticators(): Boolean = supportsStrongBiometrics()

    /**
     * Custom Tab navigation events (which decide when the device session guard shows after
     * browsing) are followed except in China builds, whose browsers offer no Custom Tabs service.
     */
    @JvmStatic
    fun isNavigationTrackingEnabled(): Boolean = !isChinaBuild()

    @JvmStatic
    fun getAppVersion(context: Context): String = try {
        // A null versionName, or a failed lookup of the app's own package, gives "".
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }

    // ---- activities

    @JvmStatic
    fun getActivityCount(): Int = activityCount

    @JvmStatic
    fun getActivityStackCount(): Int = activityCount

    @JvmStatic
    fun getActivity(context: Context?): Activity? {
        var current = context
        // Unwraps ContextWrapper layers until an Activity appears, so a view inflated through a
        // theme wrapper still finds its activity; an application context or null gives null.
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }

    @JvmStatic
    fun getActivity(view: View?): Activity? = getActivity(view?.context)

    /** Keeps the screen on and, when asked, lays the window out under the system bars. */
    @JvmStatic
    fun applyActivityFlags(activity: Activity, keepScreenOn: Boolean, fullScreen: Boolean) {
        // Only adds flags, so passing false leaves any flag set earlier in place.
        if (keepScreenOn) activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (fullScreen) activity.window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

    /** Colours the title of the activity's toolbar, when it has one, as the program's toolbar title colour says. */
    @JvmStatic
    fun prepareActivity(activity: Activity) {
        // A layout with no toolbar of that id makes this do nothing.
        activity.findViewById<Toolbar>(R.id.toolbar)?.setTitleTextColor(StateManager.getProgramToolbarTitleColorState(activity))
    }

    /**
     * Lets the camera and pickers be handed file:// URIs, which the strict mode of Android 7 and
     * later otherwise refuses.
     */
    @JvmStatic
    fun prepareIntent() {
        // The builder sets no checks, so this replaces the VM policy for the whole process, not
        // only the file URI check, and it stays for every later intent.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
    }

    // ---- network

    /**
     * True when a network with internet is up. Otherwise, with showError, shows the no-connection
     * message, finishing the activity when it goes if finishOnDismiss is set.
     */
    @JvmStatic
    fun isNetworkAvailable(context: Context?, showError: Boolean, finishOnDismiss: Boolean): Boolean {
        // A null context gives no manager and so false; with no active network the capabilities
        // are null, which also ends in false.
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val capabilities = manager?.getNetworkCapabilities(manager.activeNetwork)
        // Only the internet capability is checked, so a network is counted online even before the
        // system has validated it.
        val online = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        if (!online && showError) {
            SnackBarUtils.showNoConnection(WeakReference(context), finishOnDismiss)
        }
        return online
    }

    /**
     * isOnline, isNetworkConnected and checkConnection are the same check under other names.
     */
    @JvmStatic
    fun isOnline(context: Context?, showError: Boolean, finishOnDismiss: Boolean) =
        isNetworkAvailable(context, showError, finishOnDismiss)

    @JvmStatic
    fun isNetworkConnected(context: Context?, showError: Boolean, finishOnDismiss: Boolean) =
        isNetworkAvailable(context, showError, finishOnDismiss)

    @JvmStatic
    fun checkConnection(context: Context?, showError: Boolean, finishOnDismiss: Boolean) =
        isNetworkAvailable(context, showError, finishOnDismiss)

    // ---- text, urls and files

    @JvmStatic
    fun isNotEmpty(text: CharSequence?): Boolean = !text.isNullOrEmpty()

    /**
     * Accepts what the platform web-url pattern matches, bare domains included, or an http or
     * https url that has a host.
     */
    @JvmStatic
    fun isValidUrl(url: String?): Boolean = !url.isNullOrBlank() && (Patterns.WEB_URL.matcher(url).matches() ||
        URLUtil.isNetworkUrl(url) && !Uri.parse(url).host.isNullOrEmpty())

    @JvmStatic
    fun hasUrlScheme(url: String?): Boolean = !Uri.parse(url ?: "").scheme.isNullOrEmpty()

    /** Shows the HTML in the text view with its links clickable. */
    @JvmStatic
    fun setHtmlText(textView: TextView, html: String?) {
        textView.text = HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Without LinkMovementMethod the link spans would show but not respond to taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /** Shows text that carries link spans, with the links clickable. */
    @JvmStatic
    fun setLinkedText(textView: TextView, text: CharSequence?) {
        textView.text = text
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /** A content URI for the file that other apps may read, through the app's file provider. */
    @JvmStatic
    fun getFileUri(file: File): Uri {
        val context = checkNotNull(appContext) { "Util.init has not run" }
        // The authority is the package name plus ".fileprovider", which must match a provider
        // declared in the manifest; getUriForFile also throws IllegalArgumentException for a file
        // outside that provider's configured paths.
        return FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
    }

    @JvmStatic
    fun getUriForFile(file: File): Uri = getFileUri(file)

    /** The bundle as "key=value" pairs, leaving out the excluded keys. */
    @JvmStatic
    fun extrasToString(extras: Bundle?, excluded: Set<String>): String {
        // A null bundle gives "null" and an empty one "{}"; keys a and b give "{a=1, b=x}".
        extras ?: return "null"
        return extras.keySet().filter { it !in excluded }.joinToString(", ", "{", "}") { key ->
            @Suppress("DEPRECATION")
            "$key=${extras.get(key)}"
        }
    }

    private object ActivityCounter : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // Every activity counts, including ones recreated after a configuration change, whose
            // destroy and create cancel out.
            activityCount++
        }

        override fun onActivityDestroyed(activity: Activity) {
            activityCount--
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }
}
