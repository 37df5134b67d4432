package com.weldatra.advodroid.journey

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.CookieManager

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider

import com.airbnb.deeplinkdispatch.DeepLink
import com.weldatra.advodroid.R
import com.weldatra.advodroid.activity.MainActivity
import com.weldatra.advodroid.activityfeed.ui.ActionBottomBarClickHandler
import com.weldatra.advodroid.activityfeed.ui.ContentActionBar
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.databinding.JourneyWebViewModel
import com.weldatra.advodroid.events.AssistantEvent
import com.weldatra.advodroid.note.ContentActionViewModel
import com.weldatra.advodroid.util.network.NetworkUtil
import com.weldatra.advodroid.util.ui.SnackBarUtils

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import timber.log.Timber

@AndroidEntryPoint
@DeepLink("travel-action://journeys/{message_id}")
class JourneyWebViewActivity : Hilt_JourneyWebViewActivity() {

    private lateinit var mJourneyViewModel: JourneyViewModel
    private var messageId: String? = null
    private var url: String? = null
    private var feed: Feed? = null
    private var binding: JourneyWebViewModel? = null
    /**
     * Assigned only in loadWebView once a non-blank URL is present, so other code checks
     * isInitialized before using it.
     */
    private lateinit var mContentActionViewModel: ContentActionViewModel


    override val layoutId: Int
        get() = 1100
    override val webViewId: Int
        get() = R.id.journeyWebView

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated before super.onCreate, so the base class call runs with this layout already
        // set.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_journey_webview)
        super.onCreate(savedInstanceState)
        mJourneyViewModel = ViewModelProvider(this)[JourneyViewModel::class.java]
        val intent: Intent = getIntent()
        messageId = intent.getStringExtra("message_id")
        // Without a message_id extra nothing is fetched and no state is observed, so the page
        // stays blank.
        messageId?.let {
            mJourneyViewModel.fetchMessageIdDetails(it, intent.getStringExtra("tok"))
            observeJourneyViewModel()
        }
        Timber.d("##### JourneyWebViewActivity MessageId $messageId")
        val actionBar = supportActionBar
        actionBar?.setDisplayShowTitleEnabled(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AssistantEvent<Boolean>) {
        if (event.eventType == AssistantEvent.EventType.TODO) {
            if (!event.data) {
                SnackBarUtils.showSnackBarRes(R.string.api_404_error)
                mContentActionViewModel.resetApproval(feed)
            }
        }
    }

    private fun observeJourneyViewModel() {
        lifecycleScope.launch {
            // Collection stops when the activity drops below STARTED and restarts each time it is
            // started again, so a success state may be handled more than once, loading the page
            // again.
            repeatOnLifecycle( Lifecycle.State.STARTED ){
                mJourneyViewModel.uiState.collect {
                    when(it.journeyState) {
                        JourneyState.SUCCESS ->{
                            onSuccess(it.journeysUrl,it.feed)
                        }
                        JourneyState.ERROR -> {
                            onFailure(it.error)
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    private fun onSuccess(journeysUrl: String?, feed: Feed?) {
        Timber.d("##### JourneyWebViewActivity Success $journeysUrl")
        url = journeysUrl
        // A null feed keeps the URL but loads nothing.
        feed?.let {
            this.feed = it
            loadWebView()
            // On the first success loadWebView has just created the view model, so the check
            // passes and the feed is pushed into it with false.
            if (::mContentActionViewModel.isInitialized) mContentActionViewModel.updateFeed(it, false)
        }

    }

    private fun onFailure(error: String?) {
        Timber.d("##### JourneyWebViewActivity Failure $error")
        // finish runs even when error is null, closing the screen without a message.
        error?.let { SnackBarUtils.showSnackBar(error) }
        finish()
    }

    override fun onPause() {
        // Pairs with the registration in loadWebView; nothing registers again on resume unless
        // loadWebView runs again.
        EventBus.getDefault().unregister(this)
        super.onPause()
    }


    /**
     * True only for a session id that is neither null nor blank.
     */
    override fun hasSessionId(): Boolean = !getSessionId().isNullOrBlank()

    override fun loadWebView() {
        val finalUrl = url
        if (!finalUrl.isNullOrBlank()) {
            // The cookie is set on the page URL before loadUrl, so the first request already
            // carries the session, alongside headers from NetworkUtil.
            CookieManager.getInstance().setCookie(
                url,
                "_sca_session_id=" + getSessionId()
            )
            webView?.loadUrl(url ?: "", NetworkUtil.buildSessionHeaders(this, getSessionId()))
            mContentActionViewModel = ViewModelProvider(this)[ContentActionViewModel::class.java]
            // Built with null collaborators and the shared disposables; only acknowledgeFeed is
            // used below.
            val bottomBarClickHandler = ActionBottomBarClickHandler(this, null, null, null, disposables)
            feed?.let {
                // The bar and the extra area show only when the feed asks for acknowledgement;
                // every other bar callback does nothing.
                if(it.showAcknowledgeButton()) {
                    binding?.bottomActionBar?.setContent {
                        ContentActionBar(
                            contentActionViewModel = mContentActionViewModel, modifier = Modifier.padding(bottom = dimensionResource(R.dimen.mini_padding)),
                            onLikeClicked = {}, onCommentClick = {}, onBookmarkClicked = {},
                            onShareClicked = {}, onMoreOptionsClicked = {}, onLikeCountClicked = {}, onApproved = {},
                            onRejected = {}, onAcknowledgementClicked = {
                                bottomBarClickHandler.acknowledgeFeed(feed)
                            }
                        )

                    }
                    EventBus.getDefault().register(this)
                    binding?.webBottomExtra?.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any item other than home returns false, leaving it unhandled here.
        return if (item.itemId == android.R.id.home) {
            // As task root, such as when opened from the deep link, home starts MainActivity and
            // finishes this screen instead of going up.
            if (this.isTaskRoot) {
                val intent = Intent(this, MainActivity::class.java)
                startActivity(intent)
                finish()
                false
            } else {
                super.onOptionsItemSelected(item)
            }
        } else false
    }

    override fun onSupportNavigateUp(): Boolean {
        if (this.isTaskRoot) {
            // Only when the web view has no page to go back to; otherwise control falls through to
            // the default up handling.
            if (webView != null && !webView!!.canGoBack()) {
                val intent = Intent(this, MainActivity::class.java)
                startActivity(intent)
                finish()
                return true
            }
        }
        return super.onSupportNavigateUp()
    }


}
