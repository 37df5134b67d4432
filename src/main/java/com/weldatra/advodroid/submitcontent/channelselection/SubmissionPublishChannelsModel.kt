package com.weldatra.advodroid.submitcontent.channelselection

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/*
    Model class to continue with previous state of user channel selection
*/
@Parcelize
data class SubmissionPublishChannelsModel(
    var selectedChannels: MutableList<String>?,
) : Parcelable
