package com.weldatra.advodroid.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object FragmentUtil {
  /**
   * Replace a fragment in a container with this one.
   *
   * @param manager     The [FragmentManager] to use.
   * @param fragment    The fragment to have inserted into the container.
   * @param containerId The id of the container to place the fragment in.
   * @param tag         The tag by which the fragment should be referenced.
   */
  fun replaceFragment(manager: FragmentManager?, fragment: Fragment?, containerId: Int, tag: String?) {
    // A null manager or fragment makes this a no-op.
    if (fragment == null || manager == null) {
      return
    }
    // The chain is null-safe, so a null at any step ends the call without committing.
    manager.beginTransaction()
      ?.replace(containerId, fragment, tag)
      ?.commit()
  }
}
