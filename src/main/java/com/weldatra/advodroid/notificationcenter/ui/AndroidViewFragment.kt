/*
 * Bridges Compose and fragments. The container view takes a fixed id so the FragmentManager can
 * place the fragment into it, and a disposable effect keyed on the fragment removes it. The close
 * callback is reassigned on every recomposition, so the fragment always holds the latest lambda.
 */
package com.weldatra.advodroid.notificationcenter.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager

/**
 * Hosts a fragment inside Compose: a container view with the given id, into which the fragment is
 * put once (the transaction runs once the container is attached). dismissDialog is handed to a NotificationCenterFragment as its close action; the
 * fragment is removed again when this leaves the composition.
 */
@Composable
fun AndroidViewFragment(
    modifier: Modifier,
    id: Int,
    fragment: Fragment,
    fragmentManager: FragmentManager,
    dismissDialog: () -> Unit
) {
    (fragment as? NotificationCenterFragment)?.onDismiss = dismissDialog
    AndroidView(
        modifier = modifier,
        factory = { context ->
            FragmentContainerView(context).apply {
                this.id = id
                // Skips the replace when the id is already filled, so a second factory run does
                // not stack another transaction.
                if (fragmentManager.findFragmentById(id) == null) {
                    fragmentManager.beginTransaction().replace(id, fragment).commitAllowingStateLoss()
                }
            }
        }
    )
    DisposableEffect(fragment) {
        onDispose {
            // Removal is skipped once state is saved or the fragment is no longer added.
            if (!fragmentManager.isStateSaved && fragment.isAdded) {
                fragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss()
            }
        }
    }
}
