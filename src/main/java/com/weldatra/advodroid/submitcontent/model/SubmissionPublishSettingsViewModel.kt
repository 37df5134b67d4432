/*
 * Holds publish-setting flags, three observable booleans for data binding, and refresh,
 * scroll-to-top and picker signals exposed as read-only LiveData over private mutable ones. Each
 * trigger sets its signal to true through the value setter, which LiveData requires on the main
 * thread.
 */
package com.weldatra.advodroid.submitcontent.model

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SubmissionPublishSettingsViewModel : ViewModel() {
    var editable = false
    var scheduled = false
    var pinned = false
    var draft = false
    var featured = false
    var allowComments = false
    var archived = false
    var hidden = false

    var showDescription: ObservableBoolean = ObservableBoolean(false)
    var showTitle: ObservableBoolean = ObservableBoolean(false)
    var showCount: ObservableBoolean = ObservableBoolean(false)


    private val _refreshEvent = MutableLiveData<Boolean>()
    private val _scrollToTopEvent = MutableLiveData<Boolean>()
    private val _pickerEvent = MutableLiveData<Boolean>()

    val refreshEvent: LiveData<Boolean>
        get() = _refreshEvent
    val scrollToTopEvent: LiveData<Boolean>
        get() = _scrollToTopEvent
    val pickerEvent: LiveData<Boolean>
        get() = _pickerEvent


    /**
     * Nothing here resets the value to false, and LiveData hands its last value to each new
     * observer, so a later observer also receives true.
     */
    fun triggerRefresh() {
        _refreshEvent.value = true
    }

    fun triggerScrollToTop() {
        _scrollToTopEvent.value = true
    }
    fun triggerPicker() {
        _pickerEvent.value = true
    }
}
