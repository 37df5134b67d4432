/*
 * Checks how answers to an assistant poll are kept. The poll's buttons share one SelectionOptions,
 * and its mode decides the result. In "single" mode, selecting a button clears the one chosen
 * before. In "multiple" mode, every selected button stays picked. The tests read the outcome
 * through the shared selectedLabels and selectedCount.
 */
package com.weldatra.advodroid.assistantredux.models

import com.weldatra.advodroid.api.model.ApiButtonModel
import com.weldatra.advodroid.assistantredux.AssistantTypesRedux
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Answering an assistant poll: which options stay picked. */
@RunWith(RobolectricTestRunner::class)
class PollSelectionTest {

    /**
     * Builds a two-option poll ("Yes", "No"). Both buttons get the same SelectionOptions instance
     * that the poll holds, which is how a selection on one button can clear the other. The buttons
     * are also added to poll.items.
     */
    private fun pollButtons(mode: String): List<ButtonItemModel> {
        val options = SelectionOptions(mode, 2)
        val poll = TodoPollCardModel<ButtonItemModel>("p1", "Poll", "Lunch?", null, null, null, null, options)
        val buttons = listOf("Yes", "No").mapIndexed { i, text ->
            val api = ApiButtonModel().apply { buttonText = text }
            ButtonItemModel(AssistantTypesRedux.ButtonsTypeEnum.ACTION, i, "s1", api, options, "g1", i)
        }
        poll.items.addAll(buttons)
        return buttons
    }

    @Test
    fun singleChoicePollKeepsOnlyTheLatestAnswer() {
        // Trace in single mode: Yes is selected, then selecting No clears Yes. This leaves
        // selectedLabels == ["No"] and selectedCount == 1.
        val (yes, no) = pollButtons("single")
        yes.setSelected(true)
        no.setSelected(true)
        assertFalse(yes.selected.get())
        assertTrue(no.selected.get())
        assertEquals(listOf("No"), no.selectionOptions.selectedLabels)
        assertEquals(1, no.selectionOptions.selectedCount.get())
    }

    @Test
    fun multipleChoicePollKeepsEveryAnswer() {
        // In multiple mode the same two taps leave both buttons selected, so the shared count
        // reaches 2.
        val (yes, no) = pollButtons("multiple")
        yes.setSelected(true)
        no.setSelected(true)
        assertTrue(yes.selected.get() && no.selected.get())
        assertEquals(2, no.selectionOptions.selectedCount.get())
    }
}
