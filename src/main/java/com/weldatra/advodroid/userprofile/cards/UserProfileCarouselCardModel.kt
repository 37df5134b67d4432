/*
 * Backs a horizontal carousel card on the user profile, with a static binding adapter each for the
 * title, the empty state and the carousel list. Setting items notifies the layout, which passes
 * the list into bindRecyclerView. The stored short list type decides which title, icon and empty
 * view are shown. The empty view is built once and cached on the model through emptyViewBinding,
 * so later binds only switch the multi-state view back to its empty state. The RecyclerView is
 * configured only on the first bind that finds no adapter; each later bind just submits the new
 * cards.
 */
package com.weldatra.advodroid.userprofile.cards

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weldatra.advodroid.ApplicationConstants.ShortListType
import com.weldatra.advodroid.R
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.analytics.BehaviorAnalytics
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.carouselcards.CarouselCardListAdapter
import com.weldatra.advodroid.customviews.SCMultiStateView
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler
import com.weldatra.advodroid.userprofile.cards.datamodels.base.BaseUserProfileCardModel
import com.weldatra.advodroid.util.UserUtils
import com.weldatra.advodroid.util.ui.UIUtil

class UserProfileCarouselCardModel(shortListType: ShortListType) : BaseUserProfileCardModel() {
    /**
     * Cards shown in the carousel; a null or empty list makes bindRecyclerView return early, so
     * whatever cards were submitted before stay on screen.
     */
    var items: List<Any?>? = null
        set(value) {
            field = value
            // Data binding id of this property
            notifyPropertyChanged(25)
        }

    init {
        // Stored on the base class property, where every binding adapter below reads it to choose
        // the title, the icon and the empty view.
        this.shortListType = shortListType
    }

    val isNotFollowing: Boolean
        get() = shortListType != ShortListType.FOLLOWING

    companion object {

        @JvmStatic
        fun bindTitle(titleText: TextView, titleImage: ImageView, cardModel: UserProfileCarouselCardModel) {
            // The title is bound only while the card is collapsed; an expanded card keeps whatever
            // text and image it already had.
            if (!cardModel.expanded) {
                val context = titleImage.context
                // Stays -1 for types other than FOLLOWING and CONNECTIONS, so the id > 0 check
                // below leaves the image untouched for them.
                var id = -1
                when(cardModel.shortListType) {
                    ShortListType.FOLLOWING -> {
                        // The feature flag swaps the channel wording for topic wording; the same
                        // flag drives the empty state texts below.
                        titleText.setText(if(CacheManager.instance.featureFlagCacheManager.isChannelsToTopicsEnabled) R.string.following_topics else R.string.joined_channels)
                        id = R.drawable.ic_following
                    }
                    ShortListType.CONNECTIONS -> {
                        titleText.setText(R.string.connections)
                        id = R.drawable.ic_connection
                    }
                    else -> {}
                }
                if (id > 0) {
                    titleImage.setImageDrawable(UIUtil.tintDrawable(ContextCompat.getDrawable(context, id), ContextCompat.getColor(context, R.color.shortlist_title_color)))
                }
                // Copies the title text so the image has an accessibility label; for other types
                // this is whatever text the TextView already held.
                titleImage.contentDescription=titleText.text
            }
        }

        @JvmStatic
        fun bindEmptyState(multiState: SCMultiStateView, viewState: Boolean, cardModel: UserProfileCarouselCardModel) {
            // Nothing happens when viewState is false.
            if (viewState) {

                // The empty view is inflated at most once per model, because the binding is kept
                // on the model and reused on rebinds.
                if (cardModel.emptyViewBinding == null) {
                    // CONNECTIONS gets a view without an action label, while FOLLOWING gets one
                    // with a promotion action text and flag-dependent primary and secondary texts.
                    if (cardModel.shortListType == ShortListType.CONNECTIONS) {
                        cardModel.emptyViewBinding = UserUtils.createEmptyView(multiState.context,
                                R.drawable.empty_state_connections,
                                WeldaTraApplication.getInstance().getString(R.string.coming_soon),
                                WeldaTraApplication.getInstance().getString(R.string.no_connections_secondary),
                                cardModel.isSelected)
                    } else if (cardModel.shortListType == ShortListType.FOLLOWING) {
                        val context = WeldaTraApplication.getInstance()
                        cardModel.emptyViewBinding = UserUtils.inflateEmptyView(multiState.context,
                                R.drawable.channels_empty,
                                if(CacheManager.instance.featureFlagCacheManager.isChannelsToTopicsEnabled) context.getString(R.string.no_following_topics) else context.getString(R.string.no_following),
                                if(CacheManager.instance.featureFlagCacheManager.isChannelsToTopicsEnabled) context.getString(R.string.no_following_secondary_topics) else context.getString(R.string.no_following_secondary),
                                context.getString(R.string.no_following_promotion_action),
                                cardModel.isSelected)
                    }
                    // 2 is the empty view state
                    multiState.setViewForState(cardModel.emptyViewBinding!!.root, SCMultiStateView.VIEW_STATE_EMPTY, true)
                } else {
                    // The view is already registered for the empty state, so only the state needs
                    // to change.
                    multiState.setViewState(SCMultiStateView.VIEW_STATE_EMPTY)
                }
            }
        }

        @kotlin.jvm.JvmStatic
        fun bindRecyclerView(recyclerView: RecyclerView, items: List<Any?>?, shortListType: ShortListType?, sourceType: String?, clickHandler: BaseArticleCardClickHandler?) {
            if (items.isNullOrEmpty()) return
            val context = recyclerView.context
            // An existing adapter means the list was already set up, and only new cards are
            // submitted.
            var adapter = recyclerView.adapter as CarouselCardListAdapter?
            if (adapter == null) {
                adapter = CarouselCardListAdapter(sourceType, null, true, true, shortListType, BehaviorAnalytics.getProfileType(sourceType), clickHandler)
                val itemDecoration = DividerItemDecoration(context, LinearLayoutManager.HORIZONTAL)

                ContextCompat.getDrawable(context, R.drawable.item_divider)?.let {
                    // mutate() gives this drawable its own state, so tinting it does not recolour
                    // other users of the same divider resource.
                    UIUtil.tintDrawable(it.mutate(), ContextCompat.getColor(recyclerView.context, R.color.list_row_background))
                    itemDecoration.setDrawable(it)
                    recyclerView.addItemDecoration(itemDecoration)
                    // The layout manager and adapter are attached inside this block, so they are
                    // set only when the divider drawable resolves.
                    recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    recyclerView.adapter = adapter
                }
            }
            // Runs on every call with a non-empty list, including the first, after setup.
            adapter.submitCards(items)
        }


    }
}
