/*
 * Holds three composable lambdas that draw dark gray progress indicators: two are typed as
 * lazy-grid item content, and one is typed as the loading slot of a Coil subcompose image.
 */
package com.weldatra.advodroid.mediaPicker.stickers

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

/**
 * Loading indicators used by [StickerSelectActivity].
 */
object StickerLoadingIndicators {
  // Full-width bar shown as a grid item
  val linearLoadingItem:
    @Composable
    (LazyGridItemScope.() -> Unit) = {
        Box(Modifier.fillMaxWidth().height(8.dp),
            contentAlignment = Alignment.Center) {
            // The bar fills the width of the 8 dp tall box, and a butt stroke cap keeps its ends
            // square.
            LinearProgressIndicator(Modifier.fillMaxWidth(), color = Color.DarkGray, strokeCap = StrokeCap.Butt)
        }
  }
  // Small spinner shown as a grid item
  val circularLoadingItem:
    @Composable
    (LazyGridItemScope.() -> Unit) = {
        Box(Modifier.size(16.dp),
            contentAlignment = Alignment.Center) {
            // The 16 dp box limits the spinner's size, and the 3 dp stroke draws its ring.
            CircularProgressIndicator(color = Color.DarkGray, strokeWidth = 3.dp)
        }
  }
  // Small spinner shown while a sticker image loads
  val imageLoading:
    @Composable
    SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
        Box(Modifier.size(16.dp),
            contentAlignment = Alignment.Center) {
            // This is the same spinner as circularLoadingItem, but it is typed as the lambda Coil
            // calls with the Loading state, which it does not read.
            CircularProgressIndicator(color = Color.DarkGray, strokeWidth = 3.dp)
        }
  }
}
