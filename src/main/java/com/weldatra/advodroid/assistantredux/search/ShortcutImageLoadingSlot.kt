/*
 * Keeps one loading-slot lambda in an object, so callers of Coil's subcompose async image can pass
 * the same instance instead of building a new lambda at each use.
 */
package com.weldatra.advodroid.assistantredux.search

import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.weldatra.advodroid.activityfeed.ui.ContentLoadingView

object ShortcutImageLoadingSlot {
     /**
      * Loading-state slot for a subcompose async image: shows ContentLoadingView and ignores both
      * the scope and the state.
      */
     val content : @Composable (SubcomposeAsyncImageScope, AsyncImagePainter.State.Loading) -> Unit =
        { scope, state -> ContentLoadingView() }

    }
