/*
 * Provides a composable that shows a grey spinner beside the awaiting_awesomeness text inside a
 * white card with rounded corners. The card fills the width minus standard padding on each side.
 * Its row is padded and spaced by the same standard dimension, and the corners use half of it.
 */
package com.weldatra.advodroid.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.weldatra.advodroid.R
import com.weldatra.advodroid.util.getDimen

object ProgressAwaitDialogComposables {

    /**
     * padding comes before background in the modifier chain, so the white card is inset from the
     * edges rather than drawn under the padding.
     */
    val progressAwaitLambda: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = getDimen(R.dimen.standard_padding))
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(
                        getDimen(R.dimen.half_padding)
                    )
                ),
            contentAlignment = Alignment.Center
        ) {
            Row(
                modifier = Modifier.padding(getDimen(R.dimen.standard_padding)),
                horizontalArrangement = Arrangement.spacedBy(
                    getDimen(R.dimen.standard_padding)
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The spinner and the text share the grey_30 color, so the card has a single
                // accent tone.
                CircularProgressIndicator(
                    color = colorResource(R.color.grey_30)
                )
                Text(
                    color = colorResource(R.color.grey_30),
                    fontSize = 14.sp,
                    text = stringResource(R.string.awaiting_awesomeness)
                )
            }
        }
    }
}
