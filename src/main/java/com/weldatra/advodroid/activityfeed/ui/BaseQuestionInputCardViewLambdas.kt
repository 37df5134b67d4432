/*
 * Supplies the text content for two card buttons, dismiss and save, as RowScope lambdas that fit a
 * button's content slot. Both use the Material button font size in bold and differ only in their
 * string and colour resources.
 */
package com.weldatra.advodroid.activityfeed.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.weldatra.advodroid.R

internal object BaseQuestionInputCardViewLambdas {
    val dismissButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.dismiss),
            color = colorResource(id = R.color.card_save_button_color),
            fontSize = MaterialTheme.typography.button.fontSize,
            fontWeight = FontWeight.Bold
        )
    }

    /**
     * This label is white, while the dismiss label uses card_save_button_color.
     */
    val saveButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.save),
            color = colorResource(id = R.color.white),
            fontSize = MaterialTheme.typography.button.fontSize,
            fontWeight = FontWeight.Bold
        )
    }
}
