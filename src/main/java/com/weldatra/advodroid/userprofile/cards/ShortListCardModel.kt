/*
 * Holds the rows for one user-profile short-list card, keeps a data-binding item count, and keeps
 * an observable preview of at most the first three rows. Assigning items updates the count and the
 * preview in one step. The companion's binding helpers draw the card. bindListView inflates one
 * short_list_row binding per item into the multi-state view's dataList container. When the list is
 * observable, it also attaches an EntryChangeListener stored on that container, so later list
 * changes edit child views in place. Other helpers build feed subtitles and channel labels, pick
 * the title icon and text for each short-list type, and create the empty-state view once and cache
 * it on the model.
 */
package com.weldatra.advodroid.userprofile.cards

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ListenerUtil
import com.weldatra.advodroid.ApplicationConstants.ShortListType
import com.weldatra.advodroid.R
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.customviews.SCMultiStateView
import com.weldatra.advodroid.databinding.CommonEmptyViewBinding
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler
import com.weldatra.advodroid.userprofile.cards.datamodels.base.BaseUserProfileCardModel
import com.weldatra.advodroid.util.DateUtil
import com.weldatra.advodroid.util.UserUtils
import com.weldatra.advodroid.util.ui.UIUtil
import timber.log.Timber

class ShortListCardModel(
        shortListType: ShortListType,
        val clickHandler: BaseArticleCardClickHandler?,
        profileId: String?,
        val title: String?) : BaseUserProfileCardModel() {

    /**
     * shortListType and profileId are plain constructor parameters, not properties, so they exist
     * only during construction; init copies them into the inherited properties that the companion
     * helpers read later.
     */
    init {
        this.shortListType = shortListType
        this.profileId = profileId
    }

    /**
     * Assigning a list sets itemCount (0 for null) and refreshes previewItems, so a 5-item list
     * gives a count of 5 and a 3-item preview. Changing the assigned list in place later skips
     * this setter, so count and preview follow only reassignment.
     */
    var items: List<Any>? = null
        set(items) {
            field = items
            itemCount = items?.size ?: 0
            updatePreview(items)
        }

    /** The items that are short-list card rows (the feed items shown in this card). */
    fun getCardDataModels(): List<ShortListCardDataModel> =
        items?.filterIsInstance<ShortListCardDataModel>() ?: emptyList()

    var itemCount: Int = 0
        set(count) {
            // The change notification fires on every assignment, even when the count is unchanged.
            field = count
            // data-binding id of the item count property
            notifyPropertyChanged(58)
        }

    /**
     * Built once by showEmptyState and reused on later calls; it stays null for types that have no
     * empty view.
     */
    private var emptyViewBinding: CommonEmptyViewBinding? = null

    /**
     * Observable, so bound views see each clear and add that updatePreview makes; it holds at most
     * three entries.
     */
    val previewItems: ObservableArrayList<Any> = ObservableArrayList()

    /**
     * Mirrors ObservableList changes onto mTarget's children and assumes child index equals list
     * index, as rebuildRows lays them out. A layoutRes of 0 makes every range handler a no-op.
     * With a null cardModel, changes and inserts inflate nothing, while moves and removals still
     * act on existing views.
     */
    class EntryChangeListener(private val mTarget: ViewGroup, private var layoutRes: Int, private val cardModel: ShortListCardModel?) : ObservableList.OnListChangedCallback<ObservableList<*>>() {
        override fun onChanged(observableList: ObservableList<*>) {
            cardModel?.let {
                it.rebuildRows(mTarget, layoutRes, observableList)
            }
        }

        // Replaces each changed index with a newly inflated row at the same index: start 2 and
        // count 2 replace children 2 and 3. A view must already exist at each index for
        // removeViewAt to succeed.
        override fun onItemRangeChanged(observableList: ObservableList<*>, positionStart: Int, itemCount: Int) {
            if (layoutRes == 0) {
                return
            }
            val inflater = mTarget.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val positionEnd = positionStart + itemCount
            for (i in positionStart until positionEnd) {
                val binding = cardModel?.inflateRow(inflater, mTarget, layoutRes, observableList[i], i)
                binding?.let {
                    it.setVariable(40, observableList[i])
                    mTarget.removeViewAt(i)
                    mTarget.addView(it.root, i)
                }
            }
        }

        override fun onItemRangeInserted(observableList: ObservableList<*>, positionStart: Int, itemCount: Int) {
            if (layoutRes == 0) {
                return
            }
            val inflater = mTarget.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Runs from last to first and always adds at positionStart, which keeps the block in
            // order: inserting items A, B, C at 1 adds C, then B in front of it, then A, ending as
            // A, B, C at indices 1 to 3.
            for (i in positionStart + itemCount - 1 downTo positionStart) {
                val binding = cardModel?.inflateRow(inflater, mTarget, layoutRes, observableList[i], i)
                binding?.let {
                    mTarget.addView(it.root, positionStart)
                }
            }
        }

        // Rows move as their existing views, so nothing is re-inflated or rebound during a move.
        override fun onItemRangeMoved(observableList: ObservableList<*>, fromPosition: Int, toPosition: Int, itemCount: Int) {
            if (layoutRes == 0) {
                return
            }
            for (i in 0 until itemCount) {
                val from = if (fromPosition > toPosition) fromPosition + i else fromPosition
                val view = mTarget.getChildAt(from)
                mTarget.removeViewAt(from)
                // Moving forward takes the view that now sits at fromPosition and appends it at
                // toPosition every time. Moving back, the views already moved sit before the block,
                // so each pass takes fromPosition + i and places it at toPosition + i, and the block
                // keeps its order. With from 5, to 1 and 2 items, the views at 5 and 6 go to index
                // 1, then 2.
                val to = if (fromPosition > toPosition) toPosition + i else toPosition
                mTarget.addView(view, to)
            }
        }

        override fun onItemRangeRemoved(observableList: ObservableList<*>, positionStart: Int, itemCount: Int) {
            if (layoutRes == 0) {
                return
            }
            // Each removal shifts the next child down into positionStart, so removing at that same
            // index itemCount times deletes the whole contiguous block.
            for (i in 0 until itemCount) {
                mTarget.removeViewAt(positionStart)
            }
        }

        fun setLayoutRes(value: Int) {
            this.layoutRes = value
        }
    }

    /**
     * Inflates without attaching to parent, so callers choose the index. setVariable returns false
     * when the layout lacks that variable; only a missing data variable is logged, and the handler
     * and position variables are skipped without a log entry.
     */
    fun inflateRow(inflater: LayoutInflater, parent: ViewGroup, layoutRes: Int, data: Any?, position: Int): ViewDataBinding {
        // data-binding ids: 40 = row data, 21 = click handler, 108 = position
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutRes, parent, false)
        if (!binding.setVariable(40, data)) {
            Timber.w("There is no variable 'data' in layout %s", parent.resources.getResourceEntryName(layoutRes))
        }
        binding.setVariable(21, clickHandler)
        binding.setVariable(108, position)
        return binding
    }

    /**
     * Always clears the container first, so a layoutRes of 0 or a null list leaves it empty. Rows
     * are appended in list order, which gives the child-index-equals-list-index layout that
     * EntryChangeListener depends on.
     */
    private fun rebuildRows(target: ViewGroup, layoutRes: Int, items: List<*>?) {
        target.removeAllViews()
        if (layoutRes == 0) {
            return
        }
        val inflater = target.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        if (items != null) {
            for (i in items.indices) {
                val binding = inflateRow(inflater, target, layoutRes, items[i], i)
                target.addView(binding.root)
            }
        }
    }

    /**
     * Copies the first min(size, 3) items: 5 items give indices 0 to 2, and 2 items give both.
     * Clearing first means observers see a clear followed by one add per copied item.
     */
    fun updatePreview(items: List<Any>?) {
        if (items == null || items.isEmpty()) {
            previewItems.clear()
        } else {
            previewItems.clear()
            val size = items.size
            for (i in 0 until Math.min(size, 3)) {
                previewItems.add(items[i])
            }
        }
    }

    companion object {

        /**
         * Returns an empty string unless the publication state is exactly "published". The bullet
         * separator is prepended only when a non-blank topic label exists for the time-ago text to
         * follow.
         */
        fun buildSubtitle(feedItem: Feed, topicLabel: String?): String {
            var pubString = ""
            if (feedItem.attributes != null && "published".contentEquals(feedItem.attributes.publicationState)) {
                if (!topicLabel.isNullOrBlank()) {
                    pubString = " \u2022 "
                }
                pubString += DateUtil.getTimeAgo(WeldaTraApplication.getInstance(), feedItem.publishedAt)
            }
            return pubString
        }


        /**
         * One named channel gives its name. Several channels give a count string, so 3 channels
         * format the plural resource with 3, worded as topics or channels depending on the feature
         * flag. A null or empty list, or a single unnamed channel, gives an empty string.
         */
        fun getChannelLabel(feedItem: Feed): String {
            val channels = feedItem.attributes.contentChannelInfo
            var topicNames = ""
            if (channels != null) {
                if (channels.size == 1 && channels[0].name != null) {
                    topicNames = channels[0].name
                } else if (channels.size > 1) {
                    topicNames = WeldaTraApplication.getInstance().resources.getString(if (CacheManager.instance.featureFlagCacheManager.isChannelsToTopicsEnabled) R.string.n_topics_title else R.string.n_channels_title, channels.size)
                }
            }
            return topicNames
        }

        /**
         * -1 means no resource, and bindTitleRow treats anything not above 0 as absent, so types
         * reaching else get no icon and an empty title. Passing color 0 replaces the data model's
         * default colorRes; bindTitleRow maps 0 back to the default tint. Only BOOKMARK sets its
         * own color, and only UPLOAD_IN_PROGRESS clears the button flag.
         */
        fun getTitleData(shortListType: ShortListType): ShortListCardTitleDataModel {
            var res = -1
            var icon = -1
            var color = 0
            var hasButton = true
            when (shortListType) {
                ShortListType.BOOKMARK -> {
                    icon = R.drawable.ic_bookmark_fill
                    res = R.string.recent_bookmarks
                    color = R.color.black_70_fade
                }
                ShortListType.RECENT -> {
                    icon = R.drawable.ic_recent
                    res = R.string.recent_activity
                }
                ShortListType.DRAFT_IN_PROGRESS, ShortListType.DRAFT -> {
                    icon = R.drawable.ic_edit
                    res = R.string.drafts
                }
                ShortListType.ARCHIVED -> {
                    icon = R.drawable.ic_archived
                    res = R.string.archived
                }
                ShortListType.SCHEDULED -> {
                    icon = R.drawable.ic_calendar
                    res = R.string.scheduled
                }
                ShortListType.PUBLISHED -> {
                    icon = R.drawable.ic_send
                    res = R.string.your_posts
                }
                ShortListType.PENDING -> {
                    icon = R.drawable.ic_hourglass_empty
                    res = R.string.in_review
                }
                ShortListType.UPLOAD_IN_PROGRESS -> {
                    icon = R.drawable.ic_content_uploading
                    res = R.string.uploading_in_progress
                    hasButton = false
                }
                else -> {
                }
            }
            return ShortListCardTitleDataModel(icon, res, color, hasButton)
        }

        @JvmStatic
        fun updateSeeAllVisibility(seeAll: TextView, model: ShortListCardModel?, itemCount: Int) {
            // INVISIBLE, unlike GONE, keeps the label's layout space when there are no items.
            if (itemCount > 0) {
                seeAll.visibility = View.VISIBLE
            } else {
                seeAll.visibility = View.INVISIBLE
            }
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun bindListView(multiState: ViewGroup, oldList: List<*>?, oldCardModel: ShortListCardModel?, newList: List<*>?, newCardModel: ShortListCardModel) {
            // A non-null empty list returns before anything changes, so the previous rows,
            // listener and view state stay as they were.
            if (newList != null && newList.isEmpty()) {
                return
            }
            var target = multiState.findViewById<View>(R.id.dataList) as ViewGroup
            // 0 is the content state
            (multiState as SCMultiStateView).setViewState(SCMultiStateView.VIEW_STATE_CONTENT)
            // ListenerUtil keeps the listener as a tag on the container under R.id.entryListener,
            // so each rebind finds and reuses the same instance.
            var callback: EntryChangeListener? = ListenerUtil.getListener(target, R.id.entryListener)
            // The listener is detached only when the list instance changes, so rebinding the same
            // list keeps its registration.
            if ((oldList !== newList) && callback != null) {
                if (oldList is ObservableList<*>) {
                    (oldList as ObservableList<Any?>).removeOnListChangedCallback(callback as ObservableList.OnListChangedCallback<ObservableList<Any?>>)
                }
            }

            if (newList == null) {
                target.removeAllViews()
            } else {
                if (newList is ObservableList<*>) {
                    // The listener is created once per container; later binds only refresh its
                    // layout.
                    if (callback == null) {
                        callback = EntryChangeListener(target, R.layout.short_list_row, newCardModel)
                        ListenerUtil.trackListener(target, callback, R.id.entryListener)
                    } else {
                        callback.setLayoutRes(R.layout.short_list_row)
                    }
                    // The listener is attached only for a new list instance, so rebinding the same
                    // list never registers it twice.
                    if (newList !== oldList) {
                        (newList as ObservableList<Any?>).addOnListChangedCallback(callback as ObservableList.OnListChangedCallback<ObservableList<Any?>>)
                    }
                }
                // Rows are rebuilt in full on every bind, including when the list is unchanged, so
                // the listener handles only changes made after this point.
                newCardModel.rebuildRows(target, R.layout.short_list_row, newList)
            }
        }

        @JvmStatic
        fun showEmptyState(multiState: SCMultiStateView, emptyState: Boolean, cardModel: ShortListCardModel) {
            // Does nothing when emptyState is false.
            if (emptyState) {
                val context = multiState.context

                // The first call for a model builds the view for its type and hands it to the
                // multi-state view; later calls reuse it.
                if (cardModel.emptyViewBinding == null) {
                    when (cardModel.shortListType) {
                        ShortListType.RECENT -> cardModel.emptyViewBinding = UserUtils.createEmptyView(context,
                                R.drawable.empty_state_recent_activity,
                                context.getString(R.string.no_recent_activity),
                                context.getString(R.string.no_recent_activity_secondary),
                                cardModel.isSelected)
                        ShortListType.BOOKMARK -> cardModel.emptyViewBinding = UserUtils.createEmptyView(context,
                                R.drawable.empty_state_bookmark,
                                context.getString(R.string.no_bookmarks),
                                context.getString(R.string.no_bookmarks_secondary),
                                cardModel.isSelected)
                        ShortListType.PUBLISHED -> cardModel.emptyViewBinding = UserUtils.createEmptyView(context,
                                R.drawable.empty_state_recent_activity,
                                context.getString(R.string.no_your_posts),
                                context.getString(R.string.no_your_posts_secondary),
                                cardModel.isSelected)
                        ShortListType.PRIVATE_PROFILE -> {
                            // A private profile passes an empty secondary line.
                            cardModel.emptyViewBinding = UserUtils.createEmptyView(context,
                                R.drawable.profile_lock,
                                context.getString(R.string.account_private),
                                "",
                                cardModel.isSelected)
                        }
                        // These types build no empty view, so emptyViewBinding stays null and each
                        // later call goes through this branch again.
                        ShortListType.DRAFT,
                        ShortListType.PENDING,
                        ShortListType.SCHEDULED,
                        ShortListType.ARCHIVED,
                        ShortListType.DRAFT_IN_PROGRESS -> {
                        }
                        else -> {
                        }
                    }
                    // 2 is the empty state
                    cardModel.emptyViewBinding?.let {
                        multiState.setViewForState(it.root, SCMultiStateView.VIEW_STATE_EMPTY, true)
                    }
                } else {
                    // Switches to the empty state only when the multi-state view already holds a
                    // view for it.
                    if (multiState.getView(SCMultiStateView.VIEW_STATE_EMPTY) != null) {
                        multiState.setViewState(SCMultiStateView.VIEW_STATE_EMPTY)
                    }
                }
            }

        }

        @JvmStatic
        fun bindTitleRow(titleText: TextView, seeAllText: TextView, titleImage: ImageView, cardModel: ShortListCardModel) {
            // See-all is hidden when items is null or holds at most three entries, which is as
            // many as previewItems can hold. This method never makes it visible again.
            val items = cardModel.items
            if (items != null) {
                if (items.size <= 3) {
                    seeAllText.visibility = View.GONE
                }
            } else {
                seeAllText.visibility = View.GONE
            }

            val context = titleImage.context
            val titleData = getTitleData(cardModel.shortListType)
            // The icon is tinted with the type's color, or with shortlist_title_color when the
            // color is 0.
            if (titleData.iconRes > 0) {
                titleImage.setImageDrawable(
                        UIUtil.tintDrawable(ContextCompat.getDrawable(context, titleData.iconRes),
                                ContextCompat.getColor(context, if (titleData.colorRes == 0) R.color.shortlist_title_color else titleData.colorRes)))
            } else {
                titleImage.setImageDrawable(null)
            }
            if (titleData.titleRes > 0) {
                titleText.setText(titleData.titleRes)
            } else {
                titleText.text = ""
            }
        }
    }
}
