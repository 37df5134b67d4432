/*
 * Checks that moveCursorToEnd moves an EditText's cursor from the start to just past the last
 * character.
 */
package com.weldatra.advodroid.util.text

import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextsUtilTest {
    @Test
    fun moveCursorToEndPutsTheCursorAfterTheText() {
        val field = EditText(RuntimeEnvironment.getApplication())
        field.setText("hello")
        // Starting at 0 makes the move visible.
        field.setSelection(0)
        field.moveCursorToEnd()
        // 5 is the length of hello, the position just after its last character.
        assertEquals(5, field.selectionStart)
    }
}
