/*
 * Contract for a bottom-bar page: provides its fragment and receives the select, reselect and
 * unselect codes below.
 */
package com.weldatra.advodroid.bottomnav

import androidx.fragment.app.Fragment

interface BottomNavigationTab {
    val fragment: Fragment?
    fun onSelectionChanged(state: Int)

    companion object {
        const val TAB_UI_SELECT = 0
        const val TAB_UI_RESELECT = 1
        const val TAB_UI_UNSELECT = 2
    }
}
