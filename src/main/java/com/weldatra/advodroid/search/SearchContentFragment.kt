/*
 * Shows the search screen's feed content inside a ComposeView, with the composable coming from
 * BaseFeedsFragment and an empty content list id. The surface's nested-scroll interop connection
 * lets scrolling inside the Compose content work together with View-based scrolling parents.
 */
package com.weldatra.advodroid.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.material.Surface
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import com.weldatra.advodroid.activityfeed.fragments.BaseFeedsFragment

class SearchContentFragment : BaseFeedsFragment() {

    /**
     * An empty content list id is returned for this screen.
     */
    override fun getContentListId() = ""

    @OptIn(ExperimentalComposeUiApi::class)
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Without this modifier, nested scroll events would not pass between the Compose
                // content and an enclosing View hierarchy.
                Surface(
                    modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
                ) {
                    Box {
                        // Content comes from the inherited base-fragment composable.
                        baseFeedFragmentComposeView()
                    }
                }
            }
        }
    }
}
