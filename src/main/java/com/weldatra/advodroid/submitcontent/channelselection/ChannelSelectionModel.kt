/*
 * Models one row of the channel selection list: either a section header (type 0, built from a
 * string resource id) or a channel entry (type 1, built from a ContentChannel). enabled and
 * checked notify data binding when set, and equality covers every field, including both flags.
 */
package com.weldatra.advodroid.submitcontent.channelselection

import androidx.databinding.BaseObservable
import com.weldatra.advodroid.BR
import com.weldatra.advodroid.api.model.channels.ContentChannel
import java.util.Objects

data class ChannelSelectionModel(val id: String,
                                          val type: Int,
                                          val sectionNameResId: Int,
                                          val channel: ContentChannel?,
                                          private var _enabled: Boolean,
                                          private var _checked: Boolean,
                                          var section: Section): BaseObservable() {
    /**
     * A channel row takes the channel's id as its own and starts enabled and unchecked.
     */
    constructor(channel: ContentChannel) : this(channel.id, 1, 0, channel, true, false, Section.NONE)
    /**
     * A header row uses its resource id as text for id, so resource id 5 gives id "5".
     */
    constructor(sectionId: Int) : this(sectionId.toString(), 0, sectionId, null, true, false, Section.NONE)

    var enabled: Boolean
        get() = _enabled
        set(value) {
            _enabled = value
            // Data binding property id of "enabled"
            notifyPropertyChanged(BR.enabled)
        }

    var checked: Boolean
        get() = _checked
        set(value) {
            _checked = value
            // Data binding property id of "checked"
            notifyPropertyChanged(BR.checked)
        }

    /**
     * enabled and checked count here and in hashCode, so toggling a row changes its hash while it
     * sits in a hashed collection.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || ChannelSelectionModel::class.java != other.javaClass) return false
        other as ChannelSelectionModel
        return id == other.id && type == other.type && sectionNameResId == other.sectionNameResId &&
            section == other.section && enabled == other.enabled && checked == other.checked &&
            channel == other.channel
    }

    override fun hashCode(): Int = Objects.hash(id, type, sectionNameResId, channel, section, enabled, checked)

    companion object
}
