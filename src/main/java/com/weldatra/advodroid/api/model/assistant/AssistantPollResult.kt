/*
 * Holds one poll option read from JSON. Each property takes its value from a snake_case key and is
 * marked @Bindable for data binding.
 */
package com.weldatra.advodroid.api.model.assistant

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.google.gson.annotations.SerializedName
import com.weldatra.advodroid.api.model.PollButtonImage

class AssistantPollResult : BaseObservable() {
    @SerializedName("option_text")
    @Bindable
    var questionText: String? = null

    @SerializedName("option_image")
    @Bindable
    var pollIcon: PollButtonImage? = null

    /**
     * Stays false when the JSON leaves out the key.
     */
    @SerializedName("selected")
    @Bindable
    var selected: Boolean = false

    @SerializedName("percent_result")
    @Bindable
    var percentResult: String? = null
}
