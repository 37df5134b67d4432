/*
 * Holds shared composable lambdas in a companion object, so screens can pass the same tab title
 * and back icon without redefining them; both read their text from string resources when composed.
 */
package com.weldatra.advodroid.assistantredux.landing

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.weldatra.advodroid.R

class AssistantBotFragmentComposables {
    companion object {
        /**
         * Shows the assistant tab label in the theme's h6 style, copied with bold weight.
         */
        val tabTitleLambda = @Composable {
            Text(
                text = stringResource(R.string.tab_assistant),
                style = MaterialTheme.typography.h6.copy(fontWeight = FontWeight.Bold)
            )
        }
        /**
         * The auto-mirrored arrow flips in right-to-left layouts.
         */
        val backIconLambda = @Composable {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = stringResource(R.string.back)
            )
        }
    }
}
