/*
 * Shows the full shortcut-link list as Compose UI, optionally scoped to a channel id. newInstance
 * puts the id into the fragment arguments, and onCreateView reads it back and passes it to the
 * view model's load call. Each value observed from getTlcLiveData is handed to updateItems, and
 * the list composable gets the same view model. A tap on a button runs its action through
 * IActionNavigator and then sends a tap event with the button's position, adding channel fields to
 * the event when the id is not blank.
 */
package com.weldatra.advodroid.assistantredux.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.weldatra.advodroid.analytics.tracking.AssistantAnalytics
import com.weldatra.advodroid.api.model.ApiButtonModel
import com.weldatra.advodroid.assistant.IActionNavigator
import com.weldatra.advodroid.ui.common.ISCTLCAction
import com.weldatra.advodroid.util.EventQueue
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AllShortcutsLinksFragment : Hilt_AllShortcutsLinksFragment() {

    lateinit var viewModel: AllTlcLinksViewModel
    var channelId: String? = null
        private set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Keeps a view model that was already assigned, so recreating the view does not replace
        // it.
        if (!::viewModel.isInitialized)
            viewModel = ViewModelProvider(this).get(AllTlcLinksViewModel::class.java)

        // Null when there are no arguments or newInstance was given a null id.
        channelId = arguments?.getString(CHANNEL_ID_PARAM)

        viewModel.loadTlcLiveData(channelId)
        // Scoped to the view lifecycle, so the observer is removed when the view is destroyed and
        // a recreated view does not stack observers.
        viewModel.getTlcLiveData().observe(viewLifecycleOwner) {
            viewModel.updateItems(it)
        }

        return ComposeView(requireContext()).apply {
            setContent {
                AllShortcutsList(viewModel,
                    object : ISCTLCAction<ApiButtonModel> {
                        override fun onAction(actionButton: ApiButtonModel, position: Int) {
                            // Only act on buttons that carry an action, and only when the event queue is ready
                            if (actionButton.action != null && EventQueue.getOrCreate()
                                    .isReady(EventQueue.pauseEvent)
                            ) {
                                // A title is passed only for navigation actions; other actions get
                                // null.
                                IActionNavigator.navigate(
                                    context,
                                    actionButton.action,
                                    if (actionButton.action.isNavigationAction()) actionButton.action.navigation?.title
                                    else null
                                )
                                // The button's tracking context is copied first, so the channel
                                // keys added below overwrite any same-named keys from it.
                                val dimens = LinkedHashMap<String, String>()
                                dimens.putAll(actionButton.trackingContext)
                                // An id of null, empty or only spaces adds no channel fields.
                                channelId?.let {
                                    if (it.isNotBlank()) {
                                        dimens["location"] = "channel"
                                        dimens["content_channel_id"] = it
                                    }
                                }
                                AssistantAnalytics.trackEventWithPosition(
                                    position,
                                    dimens,
                                    "ADV:AssistantExplore:Service:tap"
                                )
                            }
                        }
                    })
            }
        }
    }

    companion object {
        /**
         * Argument key that both newInstance and onCreateView use.
         */
        private const val CHANNEL_ID_PARAM = "channel_id"

        fun newInstance(channelId: String?): Fragment {
            val fragment = AllShortcutsLinksFragment()
            val args = Bundle()
            args.putString(CHANNEL_ID_PARAM, channelId)
            fragment.arguments = args
            return fragment
        }
    }
}
