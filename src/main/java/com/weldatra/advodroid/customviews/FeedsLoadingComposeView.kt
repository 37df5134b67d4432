package com.weldatra.advodroid.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView
import com.weldatra.advodroid.activityfeed.ui.FeedsLoadingAnimatedShimmer

/**
 * View wrapper around the feed's loading shimmer, for layouts that are not Compose.
 */
class FeedsLoadingComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    @Composable
    override fun Content() {
        FeedsLoadingAnimatedShimmer()
    }
}
