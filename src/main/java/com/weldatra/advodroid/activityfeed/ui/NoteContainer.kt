/*
 * Draws a tappable tile filled with the given color and a centered 45 dp notes icon, calling
 * onCardClicked on tap. The tile has rounded corners and outer spacing only on its start and top
 * edges.
 */
package com.weldatra.advodroid.activityfeed.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.weldatra.advodroid.R
import com.weldatra.advodroid.util.getDimen

@Composable
fun NoteContainer(color: Color, label: String?, onCardClicked: () -> Unit) {
    // This padding is applied before clip and background, so it acts as outer spacing that is
    // neither colored nor clickable.
    val elementPadding = getDimen(R.dimen.standard_padding)
    Box(
        Modifier
            .padding(
                start = elementPadding,
                top = elementPadding,
            )
            .clip(
                RoundedCornerShape(
                    getDimen(R.dimen.mini_padding)
                )
            )
            .background(color)
            .clickable(onClickLabel = label, onClick = onCardClicked)
    ) {
        Icon(
            painter = painterResource(id = R.drawable.round_notes_24),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .size(45.dp),
            tint = Color.Unspecified
        )
    }
}
