package com.weldatra.advodroid.submitcontent.model

import com.weldatra.advodroid.ApplicationConstants.ShortListType
import com.weldatra.advodroid.ApplicationConstants.SubmissionState
import com.weldatra.advodroid.Backend
import com.weldatra.advodroid.SignedIn
import com.weldatra.advodroid.api.retrofit.exception.ApiHttpException
import com.weldatra.advodroid.events.UploadingContentEvent
import com.weldatra.advodroid.submitcontent.SubmitContentType
import com.weldatra.advodroid.submitcontent.SubmitScreen
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** My submission stats, as the submit tab of the main screen loads them. */
@RunWith(RobolectricTestRunner::class)
class SubmissionContainerViewModelTest {

    @get:Rule val backend = Backend()

    /**
     * The tab's view model, loaded as the tab loads it on resume: the stats, then the summary
     * lists. (The tab's Compose view itself lays out without end under Robolectric, so the view
     * model is held by another of the app's Hilt screens, as the main screen with its feed does not
     * settle there either.)
     */
    @Test
    fun myStatsCountMyPostsByStateAndListThem() {
        SignedIn.asUser()
        val model = SubmitScreen.model(SubmitScreen.open(SubmitContentType.NOTE).get())

        var updated = false
        model.updateStatsInfo({ throw AssertionError(it) }) { updated = true; model.fetchSummaryList({}) { throw AssertionError(it) } }
        SignedIn.waitFor("stats") { updated }
        val stats = model.uiState.value.stats!!

        // alex's posts in program 1: three published (1001, 1004, 1005), none in another state
        val counts = stats.user.associate { it.state to it.count }
        assertEquals(mapOf("published" to 3, "pending" to 0, "scheduled" to 0, "archived" to 0, "draft" to 0), counts)
        // the colleagues' published posts of the program: 1002 and 1003
        assertEquals("2 posts by colleagues", model.uiState.value.colleaguesPostsCount)
        val published = SignedIn.waitFor("summary") { SubmitScreen.published(model) }
        assertEquals(listOf("1001", "1004", "1005"), published.mapNotNull { it.id }.sorted())
    }

    /**
     * A stats load the server answers with an error status (here the program is gone, so it
     * answers 404) reaches the tab's error handler, which shows the error screen and a retry.
     */
    @Test
    fun aStatsErrorStatusReachesTheErrorHandler() {
        SignedIn.asUser()
        val model = SubmitScreen.model(SubmitScreen.open(SubmitContentType.NOTE).get())
        backend.store().let { s -> synchronized(s) { s.table("programs").removeIf { it.get("id").asString == "1" } } }

        var error: Throwable? = null
        model.updateStatsInfo({ error = it }) { throw AssertionError("stats updated") }
        assertEquals(404, (SignedIn.waitFor("the error", 10_000) { error } as ApiHttpException).statusCode)
    }

    /** A second upload the tab hears of is published as a new summary, listed with the first. */
    @Test
    fun aSecondUploadIsListedWithTheFirst() {
        SignedIn.asUser()
        val model = SubmitScreen.model(SubmitScreen.open(SubmitContentType.NOTE).get())

        model.handleUploadEvent(upload("image-1"))
        val shown = SignedIn.waitFor("first upload") { model.summaryListFlow.value.takeIf { it[ShortListType.UPLOAD_IN_PROGRESS]?.size == 1 } }
        model.handleUploadEvent(upload("image-2"))
        val next = SignedIn.waitFor("a new summary") { model.summaryListFlow.value.takeIf { it !== shown } }
        assertEquals(listOf("image-1", "image-2"), next[ShortListType.UPLOAD_IN_PROGRESS]!!.map { it.getJobTag() })
    }

    /** An upload the tab hears of after my posts were listed is listed with them. */
    @Test
    fun anUploadIsListedWithMyPosts() {
        SignedIn.asUser()
        val model = SubmitScreen.model(SubmitScreen.open(SubmitContentType.NOTE).get())
        model.fetchSummaryList({}) { throw AssertionError(it) }
        SignedIn.waitFor("summary") { SubmitScreen.published(model) }

        model.handleUploadEvent(upload("image-1"))
        SignedIn.waitFor("the upload listed") { model.summaryListFlow.value[ShortListType.UPLOAD_IN_PROGRESS] }
        assertEquals(listOf("1001", "1004", "1005"), SubmitScreen.published(model)?.mapNotNull { it.id }?.sorted())
    }

    /** An image upload's first progress event, as the upload job posts it. */
    private fun upload(tag: String) =
        UploadingContentEvent(1, 0, null, null, "The new berth", tag, SubmissionState.UPLOADING_IMAGE, SubmitContentType.IMAGE)
}
