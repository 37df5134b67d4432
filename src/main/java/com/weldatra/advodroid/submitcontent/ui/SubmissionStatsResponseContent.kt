/*
 * Draws the submission content from the shared UI state by passing the stats' user list to
 * submissionContentView; when stats is null, nothing is drawn.
 */
package com.weldatra.advodroid.submitcontent.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.weldatra.advodroid.submitcontent.model.SubmissionUiState

class SubmissionStatsResponseContent(private val uiState:State<SubmissionUiState>){
    @Composable
    operator fun invoke(){
        uiState.value.stats?.let { stats ->
            val userList = stats.user
            submissionContentView(userList)
        }
    }
}
