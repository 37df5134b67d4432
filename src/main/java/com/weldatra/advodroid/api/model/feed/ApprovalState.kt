/*
 * Lists the three approval states and the lowercase strings matched against
 * Approval.approvalState.
 */
package com.weldatra.advodroid.api.model.feed

enum class ApprovalState(val state: String) {
    PENDING("pending"),
    APPROVED("approved"),
    REJECTED("rejected")
}
