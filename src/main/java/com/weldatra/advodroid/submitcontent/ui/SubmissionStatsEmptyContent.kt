/*
 * Draws the empty submission view from the shared UI state, passing it only the colleagues' posts
 * count; reading value inside composition makes this recompose when that state changes.
 */
package com.weldatra.advodroid.submitcontent.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.weldatra.advodroid.submitcontent.model.SubmissionUiState

class SubmissionStatsEmptyContent(private val uiState:State<SubmissionUiState>){
    @Composable
    operator fun invoke(){
        submissionEmptyView(uiState.value.colleaguesPostsCount)
    }
}
