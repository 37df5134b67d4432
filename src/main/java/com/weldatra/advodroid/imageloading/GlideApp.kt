/*
 * Gives the app one entry point for Glide request managers. Each overload hands its argument
 * straight to the matching Glide.with, so requests follow the lifecycle of the context, activity,
 * fragment or view given. The type aliases let callers use the app's names for Glide's builder and
 * manager types.
 */
package com.weldatra.advodroid.imageloading

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager

/** The app's name for a Glide request builder. */
typealias GlideRequest<T> = RequestBuilder<T>

/** The app's name for a Glide request manager. */
typealias GlideRequests = RequestManager

/**
 * Entry point for image requests, bound to the lifecycle of what it is given.
 */
object GlideApp {

    @JvmStatic
    fun with(context: Context): GlideRequests = Glide.with(context)

    @JvmStatic
    fun with(activity: Activity): GlideRequests = Glide.with(activity)

    @JvmStatic
    fun with(activity: FragmentActivity): GlideRequests = Glide.with(activity)

    @JvmStatic
    fun with(fragment: Fragment): GlideRequests = Glide.with(fragment)

    /**
     * android.app.Fragment is deprecated on the platform, and the suppression keeps this overload
     * building without the warning.
     */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun with(fragment: android.app.Fragment): GlideRequests = Glide.with(fragment)

    @JvmStatic
    fun with(view: View): GlideRequests = Glide.with(view)
}
