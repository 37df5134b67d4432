/*
 * Click callback bound to one Context and ActionLink that passes the link's action to
 * IActionNavigator.navigate with null as the third argument.
 */
package com.weldatra.advodroid.shortcuts.ui

import android.content.Context
import com.weldatra.advodroid.assistant.IActionNavigator
import com.weldatra.advodroid.shortcuts.models.ActionLink

class OpenActionLink (
    private val context: Context,
    private val link: ActionLink
) : () -> Unit {

    override fun invoke() {
        IActionNavigator.navigate(context, link.action, null)
    }
}
