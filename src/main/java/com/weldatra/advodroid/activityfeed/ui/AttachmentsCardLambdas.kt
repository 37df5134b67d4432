/*
 * Shows a cropped square thumbnail for an attachment URL, and holds two loading slots that render
 * ContentLoadingView while Coil fetches an image. The image lambda passes attachmentsLoadingLambda
 * as its loading slot, so ContentLoadingView fills the image's place until the request finishes
 * loading.
 */
package com.weldatra.advodroid.activityfeed.ui

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageScope
import coil.request.ImageRequest
import com.weldatra.advodroid.R
import com.weldatra.advodroid.api.model.AvatarInfo
import com.weldatra.advodroid.util.getDimen

internal object AttachmentsCardLambdas {
    /**
     * The avatar argument is ignored and only the URL drives the output. A null, empty or
     * whitespace-only URL emits nothing, so the caller gets no image at all.
     */
    val attachmentsImageLambda: @Composable (AvatarInfo, String?, Int) -> Unit = { _, thumbnailUrl, maxWidth ->
        if (!thumbnailUrl.isNullOrBlank()) {
            val placeholder = R.color.article_card_overlay
            // The subcompose variant is used so that a composable can fill the loading state. A
            // single size value makes the image a square of documents_icon_height.
            SubcomposeAsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(thumbnailUrl)
                    .placeholder(placeholder)
                    .build(),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.size(getDimen(R.dimen.documents_icon_height)),
                loading = attachmentsLoadingLambda
            )
        }
    }

    val attachmentsLoadingLambda: @Composable SubcomposeAsyncImageScope.(
        AsyncImagePainter.State.Loading
    ) -> Unit = {
        ContentLoadingView()
    }


    /**
     * This has the same body as the loading slot, and both show ContentLoadingView.
     */
    val attachmentsEmptyLambda: @Composable SubcomposeAsyncImageScope.(
        AsyncImagePainter.State.Loading
    ) -> Unit = {
        ContentLoadingView()
    }

}
