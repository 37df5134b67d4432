/*
 * Maps one app-startup answer onto ConsolidatedProgramData and checks the program's theme and the
 * user's membership. Snake_case keys reach camelCase fields, and feed filters are read from their
 * nested params.
 */
package com.weldatra.advodroid.api.model

import com.weldatra.advodroid.model.ConsolidatedProgramData
import com.weldatra.advodroid.util.network.JsonUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProgramJsonMappingTest {

    @Test
    fun appStartupMapsProgramThemeAndMembership() {
        val json = """{"program":{"id":"1","slug":"harbor","name":"Harbor Crew",
            "theme":{"primary_color":"#1F4E79","wallpaper_image_url":"http://localhost:8280/images/w.png"}},
            "program_membership":{"id":"m7-1","program_id":"1","advocate_id":"7","status":"active",
            "private_profile_warning":true,"feed_filters":[{"label":"For you","unviewed_count":3,"params":{"filter_type":"all"}}]}}"""
        val data = JsonUtil.fromJson(json, ConsolidatedProgramData::class.java)!!
        assertEquals("#1F4E79", data.program!!.theme.primaryColor)
        // In the JSON the wallpaper URL lies inside theme, yet it is read from the program itself,
        // so the model must expose it at that level.
        assertEquals("http://localhost:8280/images/w.png", data.program!!.wallpaperImageUrl)
        val membership = data.programMembership!!
        assertEquals("7", membership.advocateId)
        // The membership's status is read through getstatus.
        assertEquals("active", membership.getstatus())
        assertEquals(true, membership.privateProfileWarning)
        // A filter's type comes from params.filter_type, one level below the filter, while
        // unviewed_count sits on the filter itself.
        assertEquals("all", membership.feedFilters[0].type)
        assertEquals(3, membership.feedFilters[0].unviewedCount)
    }
}
