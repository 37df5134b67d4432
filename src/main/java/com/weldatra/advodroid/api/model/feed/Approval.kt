/*
 * Models an approve/reject item: two optional buttons, a state string and one label per state;
 * getCompleteLabel picks the label by comparing the state with ApprovalState strings.
 */
package com.weldatra.advodroid.api.model.feed

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.weldatra.advodroid.api.model.ApiButtonModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class Approval(
    @Expose
    @SerializedName("approve")
    var approveAction: ApiButtonModel? = null,

    @Expose
    @SerializedName("reject")
    var rejectAction: ApiButtonModel? = null,

    @Expose
    @SerializedName("approval_state")
    var approvalState: String = "",

    @Expose
    @SerializedName("pending_label")
    var pendingLabel: String = "",

    @Expose
    @SerializedName("approved_label")
    var approvedLabel: String = "",

    @Expose
    @SerializedName("rejected_label")
    var rejectedLabel: String = ""
) : Parcelable {

    fun getCompleteLabel(): String {
        // The match is exact and case-sensitive; an empty, unknown or "pending" state falls back
        // to pendingLabel, while "approved" returns approvedLabel.
        return when (approvalState) {
            ApprovalState.APPROVED.state -> approvedLabel
            ApprovalState.REJECTED.state -> rejectedLabel
            else -> pendingLabel
        }
    }

}
