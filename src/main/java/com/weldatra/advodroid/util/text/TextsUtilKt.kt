/*
 * Puts an EditText's cursor after its last character. For example, "abc" gives selection 3.
 */
@file:JvmName("TextsUtilKt")

package com.weldatra.advodroid.util.text

import android.widget.EditText

fun EditText.moveCursorToEnd() {
    this.setSelection(this.text.length)
}
