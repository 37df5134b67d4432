/*
 * Draws a profile avatar with Coil, clipped to a circle and cropped. The image source starts as
 * null. A LaunchedEffect fills it from UserUtils.resolveAvatar and reruns whenever the name,
 * avatar URL or initials change. Each new value recomposes the avatar and rebuilds the
 * ImageRequest.
 */
package com.weldatra.advodroid.ui.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.weldatra.advodroid.R
import com.weldatra.advodroid.activityfeed.ui.ContentLoadingView
import com.weldatra.advodroid.api.model.AvatarInfo
import com.weldatra.advodroid.util.UserUtils

@Composable
fun ProfileAvatar(
    avatarInfo: AvatarInfo?,
    name: String?,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null
) {
    val context = LocalContext.current
    // remember keeps the resolved source across recompositions. It stays null until the effect's
    // first resolution finishes.
    val imageData = remember { mutableStateOf<Any?>(null) }

    LaunchedEffect(name, avatarInfo?.url, avatarInfo?.initials) {
        imageData.value = UserUtils.resolveAvatar(context, avatarInfo, name)
    }

    // Fades in over 250 ms and falls back to default_avatar as placeholder and on error.
    val request = ImageRequest.Builder(context)
        .data(imageData.value)
        .crossfade(250)
        .placeholder(R.drawable.default_avatar)
        .error(R.drawable.default_avatar)
        .build()

    SubcomposeAsyncImage(
        model = request,
        contentDescription = null,
        modifier = modifier
            .clip(CircleShape)
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier),
        loading = {
            ContentLoadingView()
        },
        contentScale = ContentScale.Crop
    )
}
