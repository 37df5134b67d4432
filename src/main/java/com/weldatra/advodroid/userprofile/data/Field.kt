/*
 * Describes one profile form field as parsed by Gson and works out the text a view shows for it.
 * As a BaseObservable it can back data binding. effectiveText picks the first non-blank of
 * displayText and value. After those, it uses placeholder only when isTextLike says the type is
 * not a text type.
 */
package com.weldatra.advodroid.userprofile.data

import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName
import com.weldatra.advodroid.userprofile.viewFactory.ViewsType
import java.io.Serializable

class Field(
    @SerializedName("mame")
    private val mame: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("required")
    val required: Boolean = false,
    @SerializedName("placeholder")
    val placeholder: String? = null,
    @SerializedName("helpText")
    val helpText: String? = null,
    @SerializedName("options")
    val options: List<Option>? = null,
    @SerializedName("disabled")
    val disabled: Boolean? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("iconUrl")
    val iconUrl: String? = null,
    @SerializedName("displayValue")
    val displayValue: String? = null,
    @SerializedName("displayText")
    var displayText: String? = null,
    @SerializedName("value")
    var value: String? = null,
) : BaseObservable(), Serializable {

    /**
     * True only when type equals one of the five listed view type values; a null or unknown type
     * gives false.
     */
    val isTextLike: Boolean
        get() = listOf(
            ViewsType.TEXT.value,
            ViewsType.TEXT_AREA.value,
            ViewsType.EMAIL.value,
            ViewsType.TELEPHONE.value,
            ViewsType.PRONOUNS.value
        ).contains(type)


    // Display text, then value, then the placeholder (only for non-text fields), else empty.
    val effectiveText: String?
        get() = when {
            !displayText.isNullOrBlank() -> displayText
            !value.isNullOrBlank() -> value
            // Example: blank displayText and value, a set placeholder and a null type give the
            // placeholder, while a text-like field returns empty.
            !placeholder.isNullOrBlank() && !isTextLike -> placeholder
            else -> ""
        }

    val helpTextRaw: String?
        get() = helpText

    /**
     * Non-null forms for binding: a null label or value becomes an empty string.
     */
    val labelOrEmpty: String
        get() = label ?: ""

    val valueOrEmpty: String
        get() = value ?: ""

}
