/*
 * Provides a Compose header bar for the notification center, plus small extension getters that
 * read the current value of Compose state holders. The header uses a single Box: a back icon at
 * the start, a centred title and a bottom divider are stacked inside it. The caller decides
 * whether the bar appears and what happens on back.
 */
package com.weldatra.advodroid.notificationcenter.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weldatra.advodroid.R
import com.weldatra.advodroid.notificationcenter.models.SearchRequest
import com.weldatra.advodroid.util.borderlessClickable

/**
 * Each of these getters returns the holder's current value, so calling one during composition
 * subscribes the caller to later changes.
 */
fun MutableIntState.readIntState() = this.intValue

fun State<SearchRequest?>.getSearchRequest() = value
fun MutableState<Boolean>.getBooleanState() = value
fun State<Set<String>>.getSetState() = value

/*
 * Top bar of the notification center with a back icon, a single-line title and a
 * bottom divider. Nothing is drawn when showBack is false.
 */
@Composable
fun NotificationCenterHeader(
    showBack: Boolean,
    onBackClicked: () -> Unit,
) {
    // When false the composable emits no layout at all, so the bar takes up no height.
    if (showBack) {
        // The Box centres its children by default, and the icon and the divider each override this
        // with their own align.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .background(colorResource(R.color.white)),
            contentAlignment = Alignment.Center
        ) {
            // The app's borderlessClickable wrapper passes taps straight to onBackClicked.
            Icon(
                imageVector = Icons.AutoMirrored.Default.ArrowBack,
                contentDescription = stringResource(id = R.string.back),
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 20.dp)
                    .size(25.dp)
                    .borderlessClickable { onBackClicked() },
                tint = colorResource(R.color.grey_90)
            )

            // The title fills the full width and is centred across the whole bar, not just the
            // space to the right of the icon.
            Text(
                text = stringResource(id = R.string.notification_center),
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(R.color.grey_90),
                fontSize = 20.sp,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = MaterialTheme.typography.titleLarge.copy(
                    fontSize = 20.sp, fontWeight = FontWeight.Bold, lineHeight = 30.sp
                )
            )

            // This 1dp divider is drawn last, so it sits over the bottom edge of the 56dp bar.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(colorResource(R.color.grey_10))
                    .align(Alignment.BottomCenter))
        }

    }
}
