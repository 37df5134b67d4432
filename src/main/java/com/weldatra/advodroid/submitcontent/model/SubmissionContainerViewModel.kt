/*
 * Drives the submissions screen with two flows. The first holds submission stats fetched through
 * Retrofit and mapped to SubmissionUiState. The second holds summary card lists keyed by
 * short-list type and ordered by shortListTypes. Every summary change goes through buildSummaryMap
 * and then updateSummaryList, so the live upload-in-progress list survives reloads. Upload events
 * and card actions edit a copy of that list. listenForUploadingJobs re-queues stored upload jobs
 * once. RxJava subscriptions are collected in disposables.
 */
package com.weldatra.advodroid.submitcontent.model

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.birbit.android.jobqueue.TagConstraint
import com.weldatra.advodroid.ApplicationConstants
import com.weldatra.advodroid.ApplicationConstants.ShortListType
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.api.model.SubmissionStatsResponse
import com.weldatra.advodroid.api.retrofit.RetrofitHelper
import com.weldatra.advodroid.api.retrofit.exception.ApiHttpException
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.datarepository.jobs.JobRepository
import com.weldatra.advodroid.datarepository.profile.ProfileRepository
import com.weldatra.advodroid.events.UploadingContentEvent
import com.weldatra.advodroid.explore.ComposableMultiStateView.ViewState
import com.weldatra.advodroid.job.ApiJobManagerHandler
import com.weldatra.advodroid.job.useractions.ImageUploadJob
import com.weldatra.advodroid.job.useractions.UploadVideoJob
import com.weldatra.advodroid.submitcontent.SubmitContentType
import com.weldatra.advodroid.submitcontent.UploadingContentCardClickHandler
import com.weldatra.advodroid.submitcontent.cards.compose.SubmissionInProgressData
import com.weldatra.advodroid.submitcontent.cards.compose.SubmissionInProgressShortListItemDataModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.CompositeDisposable
import java.util.Comparator
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.apache.commons.lang3.StringUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber


/**
 * Orders keys by their index in shortListTypes, so DRAFT (index 2) sorts before PUBLISHED (index
 * 3). A type missing from the array gets -1 and sorts first. toSortedMap treats keys that compare
 * equal as one key, so two missing types would collapse into one entry.
 */
val comparator = Comparator<ShortListType> { o1, o2 ->
    compareValues(
        shortListTypes.indexOf(o1),
        shortListTypes.indexOf(o2)
    )
}

val shortListTypes = arrayOf(
    ShortListType.UPLOAD_IN_PROGRESS,
    ShortListType.DRAFT_IN_PROGRESS,
    ShortListType.DRAFT,
    ShortListType.PUBLISHED,
    ShortListType.PENDING,
    ShortListType.SCHEDULED,
    ShortListType.ARCHIVED
)
@HiltViewModel
class SubmissionContainerViewModel @Inject constructor(
    private val retrofitHelper: RetrofitHelper
) : ViewModel(), UploadingContentCardClickHandler {

    @Inject
    lateinit var mJobRepository: JobRepository

    @Inject
    lateinit var mApiJobManagerHandler: ApiJobManagerHandler

    @Inject
    lateinit var mCacheManager: CacheManager

    @Inject
    lateinit var mProfileRepository: ProfileRepository

    // uiState maps each internal state through toUiState and is shared eagerly in viewModelScope.
    // Its initial value is taken from the current state, so it always has a value.
    private var mutableState =
        MutableStateFlow(SubmissionViewModelState())

    val uiState: StateFlow<SubmissionUiState> =
        mutableState
            .map(SubmissionViewModelState::toUiState)
            .stateIn(viewModelScope, SharingStarted.Eagerly, mutableState.value.toUiState())

    // Insertion-ordered map from short-list type to card models. It starts empty, and every new
    // value comes from updateSummaryList.
    private val mutableSummaryFlow = MutableStateFlow<Map<ApplicationConstants.ShortListType, List<SubmissionInProgressShortListItemDataModel>>>(LinkedHashMap())

    val summaryListFlow =
        mutableSummaryFlow
            .stateIn(viewModelScope, SharingStarted.Eagerly, LinkedHashMap())

    var disposables: CompositeDisposable = CompositeDisposable()

    // For each stored job that has a content model and whose tag is not already in the job cache,
    // an image or video upload job is queued again under the same tag. The type is chosen by a
    // null-safe comparison of jobType with the content-type label, and any other type is skipped.
    // Jobs without a content model are deleted with an empty file path. Null or empty lists leave
    // the collector running.
    fun listenForUploadingJobs() {
        viewModelScope.launch {
            val uploadJobs = mJobRepository.observeJobs()
            uploadJobs.distinctUntilChanged()
                .collectLatest { list ->
                    if (!list.isNullOrEmpty()) {
                        list.forEach {
                            it.submitContentModel?.let { submitContentModel ->
                                if (mCacheManager.jobCacheManager.jobIds.contains(it.tag).not()) {
                                    when {
                                        StringUtils.equals(
                                            it.jobType,
                                            SubmitContentType.IMAGE.label
                                        ) -> {
                                            mApiJobManagerHandler.jobManager.addJobInBackground(
                                                ImageUploadJob(
                                                    submitContentModel,
                                                    it.tag,
                                                    true
                                                )
                                            )
                                        }
                                        StringUtils.equals(
                                            it.jobType,
                                            SubmitContentType.VIDEO.label
                                        ) -> {
                                            mApiJobManagerHandler.jobManager.addJobInBackground(
                                                UploadVideoJob(
                                                    submitContentModel,
                                                    it.linkUri,
                                                    it.tag,
                                                    true
                                                )
                                            )
                                        }
                                    }
                                }
                            } ?: run {
                                disposables.add(
                                    mJobRepository.deleteJobAndFile(it.tag, "")
                                        .subscribe()
                                )
                            }
                        }
                        // One pass is enough: after the first non-empty job list is handled, this
                        // cancels the collecting coroutine, so later emissions of observeJobs are
                        // never re-queued.
                        coroutineContext.job.cancel()
                    }
                }
        }
    }

    // The current upload-in-progress list is put in first, and models are added over it, so an
    // UPLOAD_IN_PROGRESS entry in models replaces it. For example, current
    // {UPLOAD_IN_PROGRESS:[a]} and models {PUBLISHED:[p], DRAFT:[d]} give {UPLOAD_IN_PROGRESS:[a],
    // DRAFT:[d], PUBLISHED:[p]}.
    fun buildSummaryMap(models: Map<ApplicationConstants.ShortListType, List<SubmissionInProgressShortListItemDataModel>>): Map<ApplicationConstants.ShortListType, List<SubmissionInProgressShortListItemDataModel>> {
        val map = LinkedHashMap<ApplicationConstants.ShortListType, List<SubmissionInProgressShortListItemDataModel>>()
        val currentList = mutableSummaryFlow.value[ApplicationConstants.ShortListType.UPLOAD_IN_PROGRESS]
        currentList?.let { map[ApplicationConstants.ShortListType.UPLOAD_IN_PROGRESS] = it }
        map.putAll(models)
        return map.toSortedMap(comparator)
    }

    fun handleUploadEvent(event: UploadingContentEvent) {
        // Article uploads are not tracked in the uploading list
        if (event.type == SubmitContentType.ARTICLE) return
        // A copy of the list stored in the flow is changed and published, so the new map differs
        // from the old one and the flow emits it. An absent key gives a new empty list.
        val currentUploadingList =
            mutableSummaryFlow.value[ApplicationConstants.ShortListType.UPLOAD_IN_PROGRESS]?.let { ArrayList(it) }
                ?: ArrayList<SubmissionInProgressShortListItemDataModel>()

        // Cards are matched by job tag. A retryable event removes the card and publishes a new
        // map. Any other event updates the existing model in place, with no new map emitted. An
        // unknown tag adds a new card built from the event.
        currentUploadingList.firstOrNull { model ->
            (model.getJobTag() == event.jobTag)
        }?.let { jobModel ->
            if (event.retryable) {
                currentUploadingList.remove(jobModel)
                updateSummaryList(
                    buildSummaryMap(
                        mutableSummaryFlow.value + mapOf(
                            ApplicationConstants.ShortListType.UPLOAD_IN_PROGRESS to currentUploadingList
                        )
                    )
                )
            } else {
                jobModel.update(event)
            }
        } ?: run {
            currentUploadingList.add(
                SubmissionInProgressShortListItemDataModel(viewModelScope = viewModelScope).update(
                    event
                )
            )
            updateSummaryList(
                buildSummaryMap(
                    mutableSummaryFlow.value + mapOf(
                        ApplicationConstants.ShortListType.UPLOAD_IN_PROGRESS to currentUploadingList
                    )
                )
            )
        }
    }

    // Only the view state and the response are kept. refreshState and colleaguesPostsCount go back
    // to their defaults, so each call clears the colleague text. The update runs in a coroutine on
    // the main dispatcher.
    fun updateState(state: ViewState) {
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                mutableState.update {
                    SubmissionViewModelState(
                        state,
                        mutableState.value.response
                    )
                }
            }
        }
    }

    // An error screen is switched to loading before the request. A null profile id is sent as an
    // empty string. Retrofit's enqueue is asynchronous, and on Android its callbacks run on the
    // main thread. onUpdated runs before the new state is published.
    fun updateStatsInfo(onError: (Throwable) -> Unit, onUpdated: () -> Unit) {
        if (uiState.value.multistateViewState == ViewState.VIEW_STATE_ERROR) updateState(ViewState.VIEW_STATE_LOADING)
        val call = retrofitHelper.contentV2Service.getSubmissionStats(
            StateManager.profileId ?: "",
            StateManager.appStateIdentifier
        )

        call.enqueue(object : Callback<SubmissionStatsResponse?> {
            override fun onResponse(
                call: Call<SubmissionStatsResponse?>,
                resp: Response<SubmissionStatsResponse?>
            ) {
                val submissionStatsResponse = resp.body()
                // A response with no body, such as an HTTP error status, goes to onError as an
                // ApiHttpException.
                if (submissionStatsResponse != null) {
                    onUpdated()

                    // The bound items list is replaced only when the response has a user list, and
                    // a null list leaves the old items.
                    submissionStatsResponse.user?.let { items ->
                        this@SubmissionContainerViewModel.items.clear()
                        this@SubmissionContainerViewModel.items.addAll(items)
                    }

                    // Uses only the first program entry. Count 12 and description "posts" give "12
                    // posts", and a null or empty program list gives "".
                    val topDescription =
                        submissionStatsResponse.program?.takeIf { it.isNotEmpty() }
                            ?.run {
                                submissionStatsResponse.program[0].let {
                                    String.format("%d %s", it.count, it.description)
                                }
                            } ?: ""

                    // The screen shows content when the user list is non-empty and the empty state
                    // otherwise.
                    mutableState.update {
                        SubmissionViewModelState(
                            multistateViewState = toViewState(submissionStatsResponse),
                            response = submissionStatsResponse,
                            colleaguesPostsCount = topDescription
                        )
                    }
                } else {
                    onError(ApiHttpException(resp))
                }
            }

            override fun onFailure(call: Call<SubmissionStatsResponse?>, t: Throwable) {
                onError(t)
            }
        })
    }

    // The map is copied before it is stored. The write runs in a launched coroutine, so
    // mutableSummaryFlow.value read right after this call can still be the previous map.
    fun updateSummaryList(models: Map<ApplicationConstants.ShortListType, List<SubmissionInProgressShortListItemDataModel>>) {
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                mutableSummaryFlow.update {
                    models.toMap()
                }
            }
        }
    }

    // The repository result is cast to the summary map type without a check. onUpdated runs once
    // the update is scheduled, not once it is applied.
    fun fetchSummaryList(onUpdated: () -> Unit, onError: (Throwable) -> Unit) {
        disposables.add(mProfileRepository.loadSubmitSummary(StateManager.profileId).subscribe(
            { models ->
                @Suppress("UNCHECKED_CAST")
                updateSummaryList(buildSummaryMap(models as Map<ApplicationConstants.ShortListType, List<SubmissionInProgressShortListItemDataModel>>))
                onUpdated()
            },
            { error ->
                onError(error as Throwable)
            }
        ))
    }

    // Every queued job carrying the card's tag is cancelled in the background and the cancelled
    // jobs are logged. onRemove then deletes the stored job and its file and drops the card,
    // without waiting for the cancellation to finish.
    override fun onRetry(model: SubmissionInProgressData) {
        mApiJobManagerHandler.jobManager.cancelJobsInBackground(
            { cancelResult ->
                Timber.i("Job Cancel result : %s", cancelResult.cancelledJobs.toString())
            },
            TagConstraint.ANY,
            model.jobTag
        )
        onRemove(model)
    }

    // The upload is queued again under the card's tag. Images are re-queued only when the tag is
    // not already in the job cache, and videos are always re-queued.
    override fun onCancel(model: SubmissionInProgressData) {
        when (model.submitContentType) {
            SubmitContentType.IMAGE -> {
                if (mCacheManager.jobCacheManager.jobIds
                        .contains(model.jobTag)
                        .not()
                ) {
                    mApiJobManagerHandler.jobManager.addJobInBackground(
                        ImageUploadJob(
                            model.jobTag,
                            true
                        )
                    )
                }
            }
            SubmitContentType.VIDEO -> {
                mApiJobManagerHandler.jobManager.addJobInBackground(UploadVideoJob(model.url, model.jobTag, true))
            }
            else -> {
                // other content types are not queued again
            }
        }
    }

    // The stored job and the file at the card's path are deleted. The card with a matching tag is
    // dropped from a copy of the list, and the map is republished even when no card matched.
    override fun onRemove(model: SubmissionInProgressData) {
        disposables.add(
            mJobRepository.deleteJobAndFile(model.jobTag, model.filePath)
                .subscribe()
        )

        // Update Summary List
        val currentUploadingList =
            mutableSummaryFlow.value[ApplicationConstants.ShortListType.UPLOAD_IN_PROGRESS]?.let { ArrayList(it) }
                ?: ArrayList<SubmissionInProgressShortListItemDataModel>()
        currentUploadingList.firstOrNull { it.getJobTag() == model.jobTag }?.let {
            currentUploadingList.remove(it)
        }
        updateSummaryList(
            buildSummaryMap(
                mutableSummaryFlow.value + mapOf(
                    ApplicationConstants.ShortListType.UPLOAD_IN_PROGRESS to currentUploadingList
                )
            )
        )
    }

    // Removes only cards whose state is an error that cannot be repeated, passing each card's
    // current state to onRemove.
    fun removeFailedUploads() {
        val currentUploadingList =
            mutableSummaryFlow.value[ApplicationConstants.ShortListType.UPLOAD_IN_PROGRESS] as ArrayList<SubmissionInProgressShortListItemDataModel>?
        // iterate over a copy, onRemove removes entries from the same list
        currentUploadingList?.toList()?.forEach {
            it.uiState.value.let { state ->
                if (state.isError && !state.isRepeatable) {
                    onRemove(state)
                }
            }
        }
    }

    // Observable list for data binding, refilled from the stats user list in updateStatsInfo.
    var items = ObservableArrayList<SubmissionStatsResponse.User>()

    private fun toViewState(submissionStatsResponse: SubmissionStatsResponse): ViewState {
        return if (!submissionStatsResponse.user.isNullOrEmpty()) ViewState.VIEW_STATE_CONTENT else ViewState.VIEW_STATE_EMPTY
    }
}
