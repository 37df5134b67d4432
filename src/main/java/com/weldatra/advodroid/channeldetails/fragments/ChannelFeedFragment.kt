/*
 * Shows a channel's feed inside a fragment by returning a ComposeView whose content is the
 * inherited baseFeedFragmentComposeView, wrapped in a Surface and a Box. The fixed list id from
 * getContentListId and the feed_type argument set by newInstance are the two values this class
 * passes to its superclass.
 */
package com.weldatra.advodroid.channeldetails.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import com.weldatra.advodroid.ApplicationConstants
import com.weldatra.advodroid.activityfeed.fragments.BaseFeedsFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChannelFeedFragment : Hilt_ChannelFeedFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return ComposeView(requireContext()).apply {
            setContent {
                // The interop connection forwards nested-scroll events from the Compose feed to
                // nested-scrolling View parents, so an enclosing scrolling layout can react when
                // the feed scrolls.
                Surface(modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection())) {
                    Box {
                        baseFeedFragmentComposeView()
                    }
                }
            }
        }

    }

   override fun getContentListId(): String {
       return "channel"
   }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.

         * @return A new instance of fragment ChannelFeedFragment.
         */
        fun newInstance(bundle: Bundle) =
            ChannelFeedFragment().apply {
                // This writes into the caller's own bundle, replacing any feed_type value already
                // stored there.
                bundle.putSerializable("feed_type", ApplicationConstants.FeedType.COMMON)
                setArguments(bundle)
            }
    }
}
