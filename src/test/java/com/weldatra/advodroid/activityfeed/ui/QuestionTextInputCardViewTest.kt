/*
 * Types an answer into the feed's question card and sends it. The test then waits until the
 * backend's answers table holds a row with that user, question 501 and the typed text. Finally it
 * waits until the card has left the feed while a regular post is still shown.
 */
package com.weldatra.advodroid.activityfeed.ui

import com.weldatra.advodroid.Backend
import com.weldatra.advodroid.Contrast
import com.weldatra.advodroid.activityfeed.FeedCards
import com.weldatra.advodroid.activityfeed.HomeFeed
import com.weldatra.advodroid.explore.ComposeTree
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The program's question shows as a card at the top of the feed, and the answer typed into it reaches the server. */
@RunWith(RobolectricTestRunner::class)
class QuestionTextInputCardViewTest {
    @get:Rule val backend = Backend()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aQuestionInTheFeedIsAnsweredFromItsCard() {
        val home = HomeFeed.open("sam@northwind.test", "sam-pass-2")
        val root = home.page.requireView()
        val question = "What would make your first week easier?"
        FeedCards.type(root, question, "A buddy for the first days")
        // A contrast ratio of at least 3 keeps the Send label readable against its background.
        assertTrue(Contrast.of(root, "Send") >= 3)
        FeedCards.tap(root, question, "Send")
        // The server keeps the answer to question 501, and the card leaves the feed
        ComposeTree.waitFor("the answer on the server") {
            // All three fields must match in the same row, so an answer from another user or to
            // another question does not pass.
            backend.store().table("answers").any {
                it.get("user_id").asString == "102" && it.getAsJsonObject("response").get("question_id").asString == "501" &&
                    it.getAsJsonObject("response").get("answer_text").asString == "A buddy for the first days"
            }
        }
        // Requiring the post's title as well shows the feed is still on screen, so the question's
        // absence is not just an empty page.
        ComposeTree.waitFor("the card to go") { question !in ComposeTree.texts(root) && "Spring all-hands: what we decided" in ComposeTree.texts(root) }
    }
}
