/*
 * The contract for screens with bottom navigation, which expose the selected tab's key.
 */
package com.weldatra.advodroid.activity

/**
 * A screen that hosts the bottom navigation menu; [selectedTab] is the key of the tab in front.
 */
interface BottomMenuActivity {
    val selectedTab: String
}
