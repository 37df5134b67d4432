/*
 * Checks that JsonUtil maps server JSON onto the app's response models. Snake_case keys such as
 * session_id land in the models' camelCase fields. Input that cannot be parsed gives null from
 * fromJson, and the supplied default from fromJsonOrDefault.
 */
package com.weldatra.advodroid.api.model

import com.weldatra.advodroid.util.network.JsonUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JsonMappingTest {

    @Test
    fun submissionStatsMapUserAndProgramCounts() {
        // The user and program lists are mapped separately, each keeping its own state, count and
        // description.
        val json = """{"user":[{"state":"pending","count":2,"description":"pending posts"}],
            "program":[{"state":"published","count":9,"description":"posts by colleagues"}]}"""
        val stats = JsonUtil.fromJson(json, SubmissionStatsResponse::class.java)!!
        assertEquals(2, stats.user[0].count)
        assertEquals("posts by colleagues", stats.program[0].description)
    }

    @Test
    fun signInAnswerCarriesEitherTheNextStepOrTheSession() {
        // A sign-in answer carrying data and no code leaves code null and fills the session id.
        val session = JsonUtil.fromJson("""{"data":{"session_id":"s1","advocate_id":"7"}}""", AuthenticationResponse::class.java)!!
        assertNull(session.code)
        assertEquals("s1", session.data.sessionId)
        val step = JsonUtil.fromJson("""{"code":"password"}""", AuthenticationResponse::class.java)!!
        // An answer carrying only code names the next step; code is compared through toString.
        assertEquals("password", step.code.toString())
    }

    @Test
    fun malformedJsonGivesTheDefault() {
        assertNull(JsonUtil.fromJson("{not json", AuthenticationResponse::class.java))
        // "[1," is cut off, so the supplied default list comes back unchanged.
        assertEquals(listOf("x"), JsonUtil.fromJsonOrDefault("[1,", List::class.java, listOf("x")))
    }
}
