package com.weldatra.advodroid.util

import androidx.test.espresso.IdlingResource
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Idling resource for use with tests involving threads currently unaccounted for by Espresso's
 * [IdlingRegistry] (all non-Android threads).
 */
object CountingIdlingResourceSingleton : IdlingResource {
  /**
   * Starts idle and nothing in this object ever sets it busy, so Espresso sees this resource as
   * idle unless other code flips the flag.
   */
  private val idle = AtomicBoolean(true)

  override fun getName(): String = CountingIdlingResourceSingleton::class.java.simpleName

  override fun isIdleNow(): Boolean = idle.get()

  /**
   * The callback is never stored, so Espresso gets no push notice of a transition and relies on
   * polling isIdleNow.
   */
  override fun registerIdleTransitionCallback(callback: IdlingResource.ResourceCallback?) {}
}
