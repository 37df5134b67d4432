/*
 * Supplies fixed composable slot contents: one draws the submission loading view, one the common
 * multi-state error view, and one emits nothing, for screens that switch between these states.
 */
package com.weldatra.advodroid.submitcontent.ui

import androidx.compose.runtime.Composable
import com.weldatra.advodroid.explore.CommonMultiStateErrorViewCompose

/**
 * Each lambda is created once and shared, so callers get the same instance and avoid recomposing
 * when a new one would be built.
 */
internal object SubmissionStatsViewComposables {
    val loadingView: @Composable () -> Unit = {
        submissionLoadingView()
    }

    val errorView: @Composable () -> Unit = {
        CommonMultiStateErrorViewCompose()
    }

    // Empty content slot.
    val emptySlot: @Composable () -> Unit = {}
}
