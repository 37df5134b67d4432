/*
 * Helpers shared by the submit tests. open builds and idles the submit screen as a type button
 * would, and model takes that screen's submission view model. publishedInMyStats opens a fresh
 * note screen, requests the stats and reads the published count, so the count reflects the backend
 * at the time of the call. published reads the published summary list, which is null until
 * fetchSummaryList has filled it.
 */
package com.weldatra.advodroid.submitcontent

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.weldatra.advodroid.ApplicationConstants.ShortListType
import com.weldatra.advodroid.SignedIn
import com.weldatra.advodroid.submitcontent.model.SubmissionContainerViewModel
import com.weldatra.advodroid.userprofile.cards.ShortListCardDataModel
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** The submit screen as the submit tab's buttons open it, and the tab's lists of my posts. */
object SubmitScreen {
    fun open(type: SubmitContentType) = Robolectric.buildActivity(SubmitContentActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), SubmitContentActivity::class.java).putExtra("submit_content_type", type))
        .setup().also { SignedIn.idle() }

    fun model(screen: SubmitContentActivity) = ViewModelProvider(screen)[SubmissionContainerViewModel::class.java]

    /** My posts published in the program, as the tab's stats count them. */
    fun publishedInMyStats(): Int {
        val model = model(open(SubmitContentType.NOTE).get())
        var updated = false
        // Errors fail the test; the success callback sets the flag that the wait polls.
        model.updateStatsInfo({ throw AssertionError(it) }) { updated = true }
        SignedIn.waitFor("stats") { updated }
        // single requires exactly one published entry among the user's states.
        return model.uiState.value.stats!!.user.single { it.state == "published" }.count
    }

    /** My published posts, once the tab's summary has them. */
    fun published(model: SubmissionContainerViewModel) =
        (model.summaryListFlow.value[ShortListType.PUBLISHED] as List<*>?)?.mapNotNull { (it as ShortListCardDataModel).feedItem }
}
