package com.weldatra.advodroid.shortcuts.models

import com.weldatra.advodroid.api.model.channels.ShortcutDetailsResponse
import com.weldatra.advodroid.util.network.JsonUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendServer
import java.net.HttpURLConnection
import java.net.URL

/** J24: a channel shortcut, as the backend serves it, becomes the model the shortcut page shows. */
@RunWith(RobolectricTestRunner::class)
class ShortcutDetailsTest {

    @After
    fun tearDown() = BackendServer.stop()

    @Test
    fun shortcutFromTheBackendKeepsItsTextAndLinksInOrder() {
        val store = BackendServer.start().store()
        val token = synchronized(store) { store.openSession(store.user("101"), "1") }
        val connection = URL("${BackendServer.BASE_URL}/api/v1/programs/1/channels/12/shortcuts/31")
            .openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", "Token sessionId=\"$token\"")
        val body = connection.inputStream.bufferedReader().use { it.readText() }

        val model = JsonUtil.fromJson(body, ShortcutDetailsResponse::class.java)!!.toShortcutDataModel()

        assertEquals("shortcut", model.type)
        assertEquals("Field tools", model.name)
        assertEquals("Everything you need on site", model.description)
        assertEquals(listOf("Repair manual", "Parts catalogue"), model.links.map { it.name })
    }
}
