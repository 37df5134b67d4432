/*
 * Shows the assistant bot as a Compose screen inside a fragment. onCreate obtains the
 * fragment-scoped view model, and onCreateView returns a ComposeView whose Scaffold has a
 * transparent top bar with a back button above the message list driven by that view model. Tapping
 * a run command opens the assistant search deeplink when a search action endpoint is configured,
 * and logs an analytics event either way.
 */
package com.weldatra.advodroid.assistantredux.landing

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.ViewModelProvider

import com.weldatra.advodroid.ApplicationConstants
import com.weldatra.advodroid.R
import com.weldatra.advodroid.analytics.BehaviorAnalytics
import com.weldatra.advodroid.assistantredux.AssistantTypesRedux
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.deeplinking.DeeplinkHandler
import com.weldatra.advodroid.deeplinking.router.Route
import com.weldatra.advodroid.deeplinking.router.RouteHelper

import dagger.hilt.android.AndroidEntryPoint

import java.util.HashMap

import javax.inject.Inject

@AndroidEntryPoint
class AssistantBotFragment : Hilt_AssistantBotFragment() {

    /**
     * Assigned in onCreate, which runs before onCreateView reads it for the message list.
     */
    lateinit var mViewModel: AssistantBotViewModel

    /**
     * Filled by Hilt injection; used only to check whether a search action endpoint exists.
     */
    @Inject lateinit var mCacheManager: CacheManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
        // Scoped to this fragment, so the same instance survives configuration changes.
        mViewModel = ViewModelProvider(this).get(AssistantBotViewModel::class.java)
    }

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is built in code rather than inflated, so inflater and container go unused.
        return ComposeView(requireContext()).apply{
            setContent {
                // The back button delegates to the host activity's back handling, and innerPadding
                // is handed to the message list along with the view model.
                Scaffold (
                      topBar =
                      {
                            TopAppBar(
                                  colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent, titleContentColor = Color.Unspecified),
                              title = { Text(ApplicationConstants.FONT_AWESOME_ADV_BOT_UNICODE) },
                              navigationIcon = { IconButton(onClick = {
                                  activity?.onBackPressed()
                              }) { Icon(painter = painterResource(id = R.drawable.icon_back), contentDescription = "back button") } }
                            )
                      }
                ){ innerPadding ->
                    AssistantBotMessagesList(mViewModel, innerPadding, onRunCommandClick = {
                        var url = mCacheManager.assistantDataCacheManager.getActionEndpoint(
                            AssistantTypesRedux.BootstrapActionTypesEnum.SEARCH.value
                        )
                        if (!url.isNullOrBlank()) {
                            // The endpoint fetched above only decides whether to navigate; its
                            // value is not used in the link.
                            val intent = DeeplinkHandler.createIntent(requireActivity())
                            val params: MutableMap<String, String> = HashMap()
                            params.put(
                                "category",
                                "assistant"
                            )
                            // Overwrites url with an app route for assistant search carrying
                            // category=assistant, which the deeplink intent then opens.
                            url = RouteHelper.buildLinkForType(Route.RouteType.ASSISTANT_SEARCH, params)
                            intent.setData(Uri.parse(url))
                            startActivity(intent)
                        }
                        BehaviorAnalytics.trackSimpleEvent("ADV:AssistantSearch:tap");
                    })}
            }
        }
    }

    companion object
}
