/*
 * Entry screen, reachable by deep link, that shows one shortcut's details with Compose. onCreate
 * reads the item_id and payload extras and passes them to ShortcutViewModel.initialize. It then
 * renders ShortcutDetailScreen, which observes the view model's uiState and calls
 * fetchShortcutDetails on refresh. If either extra is missing, the activity shows a message and
 * finishes before any content is set.
 */
package com.weldatra.advodroid.shortcuts

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.ViewModelProvider
import com.airbnb.deeplinkdispatch.DeepLink
import com.weldatra.advodroid.R
import com.weldatra.advodroid.deeplinking.util.DeeplinkBackstackManagment
import com.weldatra.advodroid.shortcuts.ui.ShortcutDetailScreen
import com.weldatra.advodroid.util.ui.SnackBarUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@DeepLink(Constants.SHORTCUT_DETAIL_DEEPLINK_URL)
class ShortcutActivity : Hilt_ShortcutActivity() {
    /**
     * Assigned at the start of onCreate, before setContent's lambdas can read it.
     */
    private lateinit var mViewModel: ShortcutViewModel

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation is delegated only when this activity is the task root, such as after a
        // deep link launch; otherwise nothing happens, yet true is still returned.
        if (isTaskRoot) {
            DeeplinkBackstackManagment.navigateUp(this)
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity-scoped, so the same view model instance is returned across configuration
        // changes.
        mViewModel = ViewModelProvider(this)[ShortcutViewModel::class.java]

        val itemId = intent.extras?.getString("item_id")
        val payload = intent.extras?.getString("payload")
        // Both extras are required; either being null ends the screen.
        if (itemId != null && payload != null) {
            mViewModel.initialize(itemId, payload)
        } else {
            SnackBarUtils.showMessage(R.string.parameters_verification)
            finish()
            // Returning here keeps setContent from running on a finishing activity.
            return
        }

        setContent {
            // The screen receives the State object itself, so it recomposes whenever uiState
            // emits.
            ShortcutDetailScreen(
                uiState = mViewModel.uiState.collectAsState(),
                refresh = {
                    mViewModel.fetchShortcutDetails()
                }, onBackPressed = {
                    onBackPressed()
                }
            )
        }
    }
}
