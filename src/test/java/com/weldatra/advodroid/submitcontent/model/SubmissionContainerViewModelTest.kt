package com.weldatra.advodroid.submitcontent.model

import androidx.lifecycle.ViewModelProvider
import com.weldatra.advodroid.ApplicationConstants.ShortListType
import com.weldatra.advodroid.SignedIn
import android.content.Intent
import com.weldatra.advodroid.submitcontent.SubmitContentActivity
import com.weldatra.advodroid.submitcontent.SubmitContentType
import org.robolectric.RuntimeEnvironment
import com.weldatra.advodroid.userprofile.cards.ShortListCardDataModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendServer

/** J18: my submission stats, as the submit tab of the main screen loads them. */
@RunWith(RobolectricTestRunner::class)
class SubmissionContainerViewModelTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            BackendServer.start()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            BackendServer.stop()
        }
    }

    /**
     * The tab's view model, loaded as the tab loads it on resume: the stats, then the summary
     * lists. (The tab's Compose view itself lays out without end under Robolectric, so the view
     * model is held by another of the app's Hilt screens, as the main screen with its feed does not
     * settle there either.)
     */
    @Test
    fun myStatsCountMyPostsByStateAndListThem() {
        SignedIn.asUser("alex@northwind.test", "north-pass-1")
        val host = Robolectric.buildActivity(SubmitContentActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), SubmitContentActivity::class.java).putExtra("submit_content_type", SubmitContentType.NOTE)).setup()
        val model = ViewModelProvider(host.get())[SubmissionContainerViewModel::class.java]

        var updated = false
        model.updateStatsInfo({ throw AssertionError(it) }) { updated = true; model.fetchSummaryList({}) { throw AssertionError(it) } }
        SignedIn.waitFor("stats") { updated }
        val stats = model.uiState.value.stats!!

        // alex's posts in program 1: three published (1001, 1004, 1005), none in another state
        val counts = stats.user.associate { it.state to it.count }
        assertEquals(mapOf("published" to 3, "pending" to 0, "scheduled" to 0, "archived" to 0, "draft" to 0), counts)
        // the colleagues' published posts of the program: 1002 and 1003
        assertEquals("2 posts by colleagues", model.uiState.value.colleaguesPostsCount)
        val published = SignedIn.waitFor("summary") { model.summaryListFlow.value[ShortListType.PUBLISHED] }
        assertEquals(listOf("1001", "1004", "1005"), (published as List<*>).mapNotNull { (it as ShortListCardDataModel).feedItem?.id }.sorted())
    }
}
