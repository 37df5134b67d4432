/*
 * Compose-backed ViewModel holding a string resource id, a loading flag and a visibility flag,
 * starting as R.string.awaiting_awesomeness, false and false. Each value sits in a MutableState
 * behind a read-only getter, so composables reading a getter recompose when the matching setter
 * changes it.
 */
package com.weldatra.advodroid.login.authentication.datamodels

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.weldatra.advodroid.R

class LoginBootstrapDataModel : ViewModel() {
    /**
     * Stores an Android string resource id rather than text, so setAwaitingAwesomeness expects
     * another R.string id.
     */
    private val _awaitingAwesomeness: MutableState<Int> = mutableStateOf(R.string.awaiting_awesomeness)
    private val _loading: MutableState<Boolean> = mutableStateOf(false)
    private val _visible: MutableState<Boolean> = mutableStateOf(false)

    val awaitingAwesomeness: Int
        get() = _awaitingAwesomeness.value

    val loading: Boolean
        get() = _loading.value

    val visible: Boolean
        get() = _visible.value

    fun setAwaitingAwesomeness(id: Int) {
        _awaitingAwesomeness.value = id
    }

    fun setLoading(loading: Boolean) {
        _loading.value = loading
    }

    fun setVisible(visible: Boolean) {
        _visible.value = visible
    }
}
