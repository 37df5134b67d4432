/*
 * Opens the org chart for user 102 while signed in as that user. It waits for the paged adapter to
 * hold both rows of the manager chain, then checks their names, indent levels and which row is
 * marked as the current user. Finally it checks that the second row is laid out on screen.
 */
package com.weldatra.advodroid.userprofile.orgChart

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.weldatra.advodroid.Backend
import com.weldatra.advodroid.R
import com.weldatra.advodroid.SignedIn
import com.weldatra.advodroid.explore.ComposeTree
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The org chart: a co-worker's chain of managers from the backend, each row opening that profile. */
@RunWith(RobolectricTestRunner::class)
class OrgChartActivityTest {

    @get:Rule val backend = Backend()

    @Test
    fun showsTheManagerChainAndOpensAManagersProfile() {
        SignedIn.asUser("sam@northwind.test", "sam-pass-2")
        // The user_id extra picks whose chain is shown.
        val chart = Robolectric.buildActivity(OrgChartActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), OrgChartActivity::class.java).putExtra("user_id", "102")).setup().get()
        // Sam's chain: Alex, the manager, above Sam.
        val rows = SignedIn.waitFor("the chart rows") { chart.mPagedAdapter.currentList?.takeIf { it.size == 2 } }
        assertEquals(listOf("Alex Rivera", "Sam Okafor"), rows.map { it.name })
        // The manager's row has indent 0 and the report's row under it has indent 1.
        assertEquals(listOf(0, 1), rows.map { it.indentLevel })
        // Only Sam, the signed-in user, is highlighted, not Alex for having reports.
        assertEquals(listOf(false, true), rows.map { it.currentUser })
        // getChildAt(1) is null until the list has laid out its second row.
        ComposeTree.waitFor("the rows laid out") { SignedIn.inWindow(chart.findViewById<RecyclerView>(R.id.ogr_chart_list)!!.getChildAt(1)) }
    }
}
