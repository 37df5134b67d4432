/*
 * Checks that ProgramListActivity lists the backend's two programs in a RecyclerView, with the
 * second row's first child showing its name. Clicking that row starts AssetsLoadingActivity, whose
 * program-info extra carries that program's slug.
 */
package com.weldatra.advodroid.login.programlist

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.weldatra.advodroid.Backend
import com.weldatra.advodroid.R
import com.weldatra.advodroid.SignedIn
import com.weldatra.advodroid.activity.AssetsLoadingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The program list shows the app's programs; tapping one opens it for loading. */
@RunWith(RobolectricTestRunner::class)
class ProgramListActivityTest {

    @get:Rule val backend = Backend()

    @Test
    fun tappingAProgramOpensIt() {
        val list = Robolectric.buildActivity(ProgramListActivity::class.java).setup()
        val rows = list.get().findViewById<RecyclerView>(R.id.program_list)!!
        // Both the adapter count and the laid-out children must reach 2, so that the rows can be
        // read and clicked.
        SignedIn.waitFor("rows") { rows.adapter?.itemCount == 2 && rows.childCount == 2 }
        assertEquals("Harbor Crew", ((rows.getChildAt(1) as ViewGroup).getChildAt(0) as TextView).text.toString())

        rows.getChildAt(1).performClick()
        val open = SignedIn.nextStarted(list.get(), AssetsLoadingActivity::class.java)
        // The extra is a serialised program; the quoted slug shows it describes the tapped one.
        assertTrue(open.getStringExtra("extra_program_info")!!.contains("\"harbor\""))
    }
}
