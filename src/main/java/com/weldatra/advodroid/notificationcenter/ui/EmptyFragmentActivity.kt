/*
 * Full-screen, edge-to-edge host that shows NotificationCenterFragment in its ARCHIVED state
 * inside Compose. It slides up on open and down on close. Every finish posts an INVALIDATE
 * AssistantEvent on the default EventBus so subscribers can refresh.
 */
package com.weldatra.advodroid.notificationcenter.ui

import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.core.view.WindowCompat
import com.weldatra.advodroid.R
import com.weldatra.advodroid.events.AssistantEvent
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class EmptyFragmentActivity : Hilt_EmptyFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // 0 picks the opening animation, and on API 34+ the same value is passed as the override
        // type, where 0 means OVERRIDE_TRANSITION_OPEN.
        overrideSlideTransition(0)

        setContent {
            val modifier = Modifier.fillMaxSize()
            val notificationCenterFragment = NotificationCenterFragment.newInstance(
                uiStates = UiStates.ARCHIVED
            )
            val fragmentManager = supportFragmentManager
            // Keyed on the activity so one lambda is reused across recompositions, and it is
            // handed to AndroidViewFragment as dismissDialog so that dismissal finishes this
            // activity.
            val closeUnarchiveActivity = remember(this@EmptyFragmentActivity) {
                {
                    finish()
                }
            }

            AndroidViewFragment(
                modifier = modifier,
                id = R.id.root_container,
                fragment = notificationCenterFragment,
                fragmentManager = fragmentManager,
                dismissDialog = closeUnarchiveActivity
            )
        }
    }

    override fun finish() {
        super.finish()
        // Runs right after super.finish so the slide-down replaces the default close animation,
        // and 1 is OVERRIDE_TRANSITION_CLOSE on API 34+.
        overrideSlideTransition(1)
        EventBus.getDefault().post(AssistantEvent(AssistantEvent.EventType.INVALIDATE, ""))
    }

    fun overrideSlideTransition(animationType: Int) {
        if (animationType == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                overrideActivityTransition(
                    animationType,
                    R.anim.slide_up,
                    R.anim.hold
                )
            } else {
                // overridePendingTransition is deprecated from API 34, so the suppression covers
                // only this older-device branch.
                @Suppress("DEPRECATION")
                overridePendingTransition(R.anim.slide_up, R.anim.hold)
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // Enter animation 0 leaves the revealed activity unanimated while this one slides
                // down.
                overrideActivityTransition(
                    animationType,
                    0,
                    R.anim.slide_down
                )
            } else {
                @Suppress("DEPRECATION")
                overridePendingTransition(0, R.anim.slide_down)
            }
        }
    }
}
