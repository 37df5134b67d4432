/*
 * Shows a cropped, clickable image at a fixed width-to-height ratio from a possibly null URL, with
 * animated GIF support. The URL is mirrored into remembered state through a keyed effect, and that
 * state feeds a Coil request with a crossfade and a color placeholder. A loader with a GIF-capable
 * decoder chosen by API level renders the request, showing a centered spinner while loading.
 */
package com.weldatra.advodroid.activityfeed.ui

import android.os.Build
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.ImageLoader
import coil.compose.SubcomposeAsyncImage
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import com.weldatra.advodroid.R

@Composable
fun ImageContainer(imageUrl: String?, contentDescription: String?,onCardClicked: ()->Unit) {
    val context = LocalContext.current
    val displayImage = remember { mutableStateOf(imageUrl) }

    // When imageUrl changes, the effect copies it into displayImage. That recomposes with a
    // request for the new URL, since the state's own initial value is set only once.
    LaunchedEffect(imageUrl) {
        displayImage.value = imageUrl
    }

    // crossfade(250) fades the loaded image in over 250 ms, and the overlay color resource fills
    // the frame until then.
    val request = ImageRequest.Builder(context)
        .data(displayImage.value)
        .crossfade(250)
        .placeholder(R.color.article_card_overlay)
        .build()

    // Creating a new imageLoader that can decode gifs
    val imageLoader = ImageLoader.Builder(context)
        .components {
            // On API 28 and above, GIFs are decoded with the platform ImageDecoder. Older versions
            // fall back to Coil's GifDecoder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                add(ImageDecoderDecoder.Factory())
            } else {
                add(GifDecoder.Factory())
            }
        }
        .build()

    // aspectRatio(1.77f) fixes the height from the full width, so a 360dp-wide container is about
    // 203dp tall, and Crop fills that box by trimming the overflow.
    return SubcomposeAsyncImage(
        model = request,
        contentDescription = contentDescription,
        imageLoader = imageLoader,
        contentScale = ContentScale.Crop,
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1.77f)
            .clickable {
                // Send click event
                onCardClicked()
            },
        loading = {
            Box(modifier = Modifier.fillMaxSize()) {
                // The spinner is drawn in the loading slot and stays centered in a box that fills
                // the image area.
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }
    )
}
