/*
 * Lists the cached channels a submission can be sent to, sorted into publish-as-owner,
 * auto-publish and approval groups, and tracks which of them the user has picked. setup must run
 * first: it stores the content type and the shared selection model, then runs a blank search.
 * doSearch filters the channels by name and submit rights, marks each one checked and enabled, and
 * files it into sectionedItems. applyResults then builds the display list and publishes it through
 * mutableUiState to uiState. The section field holds the group of the current selection, and
 * toggleSelection updates it together with the selection model and the enabled flags.
 */
package com.weldatra.advodroid.submitcontent.channelselection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weldatra.advodroid.R
import com.weldatra.advodroid.analytics.BehaviorAnalytics
import com.weldatra.advodroid.api.model.channels.ContentChannel
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.cache.ChannelCacheManager
import com.weldatra.advodroid.datarepository.channels.ChannelRepository
import com.weldatra.advodroid.submitcontent.SubmitContentType
import com.weldatra.advodroid.util.ui.SnackBarUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.EnumMap
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import timber.log.Timber

@HiltViewModel
class ChannelSelectionViewModel @Inject constructor(
    private val mChannelRepository: ChannelRepository,
    private val mChannelManager: ChannelCacheManager,
) : ViewModel() {

    /**
     * Holds the running search subscription; it is cleared at the start of each search and in
     * onCleared, so results from a superseded search are dropped.
     */
    private val disposables = CompositeDisposable()

    private val mutableUiState = MutableStateFlow(ChannelSelectionState())
    /**
     * Started eagerly with an initial value mapped from the current state, so collectors get a
     * value at once.
     */
    val uiState: StateFlow<ChannelSelectionUiState> = mutableUiState
        .map { it.toUiState() }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = mutableUiState.value.toUiState(),
        )

    /**
     * Group of the current selection, or NONE when nothing is selected; models whose group
     * excludes it are shown disabled.
     */
    private var section: Section = Section.NONE
    /**
     * Rebuilt by resetSectionedItems at the start of every search; ALL holds every sorted model,
     * while the other keys hold one group each.
     */
    private lateinit var sectionedItems: EnumMap<Section, MutableList<ChannelSelectionModel>>
    private var showSections = true
    lateinit var mSubmissionPublishChannelsModel: SubmissionPublishChannelsModel
    private lateinit var contentType: SubmitContentType

    /**
     * Precedence is owner, then auto-publish, then approval, so a channel that is both
     * owner-publishable and auto-publish goes to YOUR only. Models with a null channel are skipped
     * entirely, ALL included.
     */
    private fun addToSection(channelModel: ChannelSelectionModel) {

        val channel = channelModel.channel

        channel?.let {

            if (it.canPublishAsOwner) {
                channelModel.section = Section.YOUR
                sectionedItems[Section.YOUR]?.add(channelModel)
            } else if (it.autoPublish) {
                channelModel.section = Section.AUTO
                sectionedItems[Section.AUTO]?.add(channelModel)
            } else if (it.canSubmit) {
                channelModel.section = Section.APPROVAL
                sectionedItems[Section.APPROVAL]?.add(channelModel)
            } else {
                Timber.d("Cannot submit to %s", it.name)
            }
            sectionedItems[Section.ALL]?.add(channelModel)
        }
    }

    /**
     * Must be called before doSearch or toggleSelection, since both read these lateinit fields.
     */
    internal fun setup(
        submissionPublishChannelsModel: SubmissionPublishChannelsModel,
        contentType: SubmitContentType,
    ) {
        this.contentType = contentType
        this.mSubmissionPublishChannelsModel = submissionPublishChannelsModel
        doSearch("")
    }

    internal fun doSearch(searchQuery: String) {
        resetSectionedItems()

        disposables.clear()

        disposables.add(
            Observable.fromIterable(mChannelManager.channels)
                .filter { channel: ContentChannel ->
                    searchQuery.isBlank() || (channel.name ?: "").lowercase(Locale.getDefault()).contains(
                        searchQuery.lowercase(Locale.getDefault()),
                    )
                }
                .filter { channel: ContentChannel -> channel.canSubmit }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { ChannelSelectionModel(it) }
                .map(Function { channelSelectionModel: ChannelSelectionModel ->

                    val selectedChannelIds = mSubmissionPublishChannelsModel.selectedChannels

                    val channel = channelSelectionModel.channel

                    // If there is no selection yet, checked keeps the model's default value.
                    if (selectedChannelIds != null && selectedChannelIds.isNotEmpty() && channel != null) {
                        channelSelectionModel.checked = selectedChannelIds.contains(channel.id)
                    }

                    // This runs before addToSection assigns the model's group; when headers are
                    // shown, applyResults recomputes enabled through applySectionVisibility.
                    channelSelectionModel.enabled = !section.excludes(channelSelectionModel.section)

                    addToSection(channelSelectionModel)

                    return@Function channelSelectionModel
                })
                .toList()
                .subscribe(
                    { results ->

                        applyResults(results)

                        // Records only whether the search returned anything, not the result count.
                        BehaviorAnalytics.newBuilder()
                            .addProperty("type", contentType.label)
                            .addProperty("results", results.isNotEmpty())
                            .track("ADV:Submit:ChannelSearch:type")
                    },
                    { t: Throwable? ->
                        Timber.e(t)
                    },
                ),
        )
    }

    private fun buildDisplayList(): List<ChannelSelectionModel> {
        // Without headers, the ALL list itself is returned, in search order.
        if (!showSections) return sectionedItems[Section.ALL]!!

        val displayList = mutableListOf<ChannelSelectionModel>()

        sectionedItems[Section.YOUR]?.let { yourList ->
            if (yourList.isNotEmpty()) {
                val labelId = if (CacheManager.instance.featureFlagCacheManager.isChannelsToTopicsEnabled) {
                    R.string.select_topics_category_publish_your
                } else {
                    R.string.select_channels_category_publish_your
                }
                // A header row built from a string resource is placed before each non-empty group;
                // empty groups get no header. Groups appear in the order YOUR, AUTO, APPROVAL.
                displayList.add(ChannelSelectionModel(labelId))
                displayList.addAll(yourList)
            }
        }

        sectionedItems[Section.AUTO]?.let { autoList ->
            if (autoList.isNotEmpty()) {
                displayList.add(ChannelSelectionModel(R.string.select_channels_category_publish_auto))
                displayList.addAll(autoList)
            }
        }

        sectionedItems[Section.APPROVAL]?.let { approvalList ->
            if (approvalList.isNotEmpty()) {
                displayList.add(ChannelSelectionModel(R.string.select_channels_category_publish_approval))
                displayList.addAll(approvalList)
            }
        }

        return displayList
    }

    /**
     * Returns true when the toggle was applied; it returns false only when checking a model whose
     * group is excluded by the current selection.
     */
    internal fun toggleSelection(model: ChannelSelectionModel, checking: Boolean): Boolean {
        // When checking is false the toggle goes through even across excluded sections; callers
        // use the false return to show the excluded-section snackbar.
        if (!checking || !section.excludes(model.section)) {
            toggleChannelSelection(model)
            // Enabled flags are changed in place on the listed models; no new uiState is emitted
            // here.
            applySectionVisibility(model.section)
            return true
        }
        return false
    }

    private fun toggleChannelSelection(model: ChannelSelectionModel) {
        val channel = model.channel
        channel?.let {
            val channelId = it.id ?: return@let
            // Assumes selectedChannels is non-null; the !! throws otherwise.
            if (!mSubmissionPublishChannelsModel.selectedChannels?.contains(channelId)!!) {
                mSubmissionPublishChannelsModel.selectedChannels?.add(channelId)
                // Selecting a channel moves the current group to that channel's group, even if
                // another group was active before.
                section = model.section
                model.checked = true
            } else {
                mSubmissionPublishChannelsModel.selectedChannels?.let { selectedChannels ->
                    mSubmissionPublishChannelsModel.selectedChannels?.remove(channelId)
                    // selectedChannels refers to the same list just modified, so isEmpty reflects
                    // the removal, and section resets to NONE only after the last channel is
                    // deselected.
                    if (selectedChannels.isEmpty()) {
                        section = Section.NONE
                    }
                    model.checked = false
                }
            }
        }
        // Tracked on every toggle, even when the channel or its id is null and nothing changed.
        BehaviorAnalytics.newBuilder()
            .addProperty("type", contentType.label)
            .addProperty("selected", model.checked)
            .track("ADV:Submit:ChannelSearch:tap")
    }

    /**
     * Compares each model's own group against the parameter, while the NONE check uses the field;
     * with no selection, every model is enabled again.
     */
    private fun applySectionVisibility(section: Section) {
        if (!showSections) return
        sectionedItems[Section.ALL]?.forEach { model ->
            if (this.section == Section.NONE) {
                model.enabled = true
            } else {
                model.enabled = !model.section.excludes(section)
            }
        }
    }

    fun showExcludedSnackbar() {
        // The feature flag picks which excluded-section message is shown.
        if (CacheManager.instance.featureFlagCacheManager.isChannelsToTopicsEnabled) {
            SnackBarUtils.showSnackbar(R.string.select_channels_excluded_section)
        } else {
            SnackBarUtils.showSnackbar(R.string.select_topics_excluded_section)
        }
    }

    /**
     * Example: 3 results all under AUTO give AUTO size 3 equal to results.size, so headers are
     * hidden. With 0 results headers stay on. showSections is decided afresh on every search, so a
     * later search that spans several sections shows its headers again.
     */
    private fun applyResults(results: List<ChannelSelectionModel>) {
        // Section headers are dropped once all results fall into a single section
        showSections = true
        // Header rule in action: with YOUR 2, AUTO 0 and APPROVAL 1 against 3 results, no group
        // matches, so headers stay on.
        if (results.isNotEmpty() && ((sectionedItems[Section.YOUR]?.size == results.size) ||
            (sectionedItems[Section.AUTO]?.size == results.size) ||
            (sectionedItems[Section.APPROVAL]?.size == results.size))
        ) {
            showSections = false
        }

        // Restores the current group from an existing selection, using the first checked model in
        // result order.
        if (results.isNotEmpty() && results.any { it.checked }) {
            section = results.filter { it.checked }[0].section
        }

        applySectionVisibility(section)

        // Replaces the whole state with a fresh display list, so the UI sees a new list on each
        // search.
        mutableUiState.update {
            ChannelSelectionState(
                channels = buildDisplayList(),
            )
        }
    }

    private fun resetSectionedItems() {
        sectionedItems = EnumMap(Section::class.java)
        sectionedItems[Section.YOUR] = mutableListOf()
        sectionedItems[Section.AUTO] = mutableListOf()
        sectionedItems[Section.APPROVAL] = mutableListOf()
        sectionedItems[Section.ALL] = mutableListOf()
    }

    override fun onCleared() {
        // Disposes any search still in flight before the ViewModel goes away.
        disposables.clear()
        super.onCleared()
    }
}
