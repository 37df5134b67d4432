/*
 * Renders the approval area of an activity feed item from an Approval's state value and its
 * optional approve and reject actions. ApproveBlock compares that state against the ApprovalState
 * entries and picks a status label drawn by ContentStatusLabel. While the state is pending it also
 * shows a reject button and an approve button, each filled by ApproveButtonContent. Clicks are
 * only passed to the caller's callbacks, so the state shown changes only when a new Approval
 * arrives through recomposition.
 */
package com.weldatra.advodroid.activityfeed.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.weldatra.advodroid.AssetManager
import com.weldatra.advodroid.R
import com.weldatra.advodroid.api.model.feed.Approval
import com.weldatra.advodroid.api.model.feed.ApprovalState
import com.weldatra.advodroid.util.getDimen

/**
 * Both callbacks may be null; the buttons still appear and stay clickable, but a click then does
 * nothing.
 */
@Composable
fun ApproveBlock(
    approvalData: Approval,
    onApprove: (() -> Unit)? = null,
    onReject: (() -> Unit)? = null
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = colorResource(id = R.color.grey_2))
            .padding(getDimen(R.dimen.standard_padding)),
        horizontalAlignment = Alignment.Start
    ) {
        // The approval state is compared against each enum entry's state property, not the enum
        // itself; a value matching none of the three draws no label, and the buttons stay hidden
        // as well.
        when {
            approvalData.approvalState == ApprovalState.APPROVED.state -> {
                ContentStatusLabel(
                    iconRes = R.drawable.ic_check_circle,
                    labelText = approvalData.getCompleteLabel(),
                    contentDescription = approvalData.getCompleteLabel()
                )
            }

            approvalData.approvalState == ApprovalState.REJECTED.state -> {
                ContentStatusLabel(
                    iconRes = R.drawable.ic_cancel,
                    labelText = approvalData.getCompleteLabel(),
                    contentDescription = approvalData.getCompleteLabel()
                )
            }

            // A pending label passes a null icon, so ContentStatusLabel centres it in normal
            // weight, while approved and rejected labels are start-aligned and bold beside their
            // icon.
            approvalData.approvalState == ApprovalState.PENDING.state -> {
                ContentStatusLabel(
                    iconRes = null,
                    labelText = approvalData.getCompleteLabel(),
                    contentDescription = approvalData.getCompleteLabel()
                )
            }
        }

        // The same pending check is read again on each recomposition, so when a new Approval moves
        // from pending to approved or rejected, the button row animates out instead of vanishing
        // at once.
        AnimatedVisibility(approvalData.approvalState == ApprovalState.PENDING.state) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = getDimen(R.dimen.standard_padding)),
                horizontalArrangement = Arrangement.spacedBy(20.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Outlined style: the container colour is unspecified and a 1dp grey border marks
                // the edge, the reverse of the filled approve button beside it.
                Button(
                    onClick = { onReject?.invoke() },
                    modifier = Modifier
                        .height(getDimen(R.dimen.feed_approve_button_height))
                        .fillMaxWidth()
                        .weight(1f),
                    shape = RoundedCornerShape(4.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.Unspecified,
                        contentColor = colorResource(id = R.color.grey_90)
                    ),
                    elevation = null,
                    border = BorderStroke(1.dp, colorResource(id = R.color.grey_90)),
                ) {

                    // With no reject action the button keeps its icon but shows an empty label,
                    // which also becomes the icon's content description.
                    ApproveButtonContent(
                        labelText = approvalData.rejectAction?.buttonText ?: "",
                        iconRes = R.drawable.ic_cancel,
                        color = colorResource(id = R.color.grey_90)
                    )
                }

                // Each button takes weight 1f, so the two split the row's width evenly around the
                // 20dp gap.
                Button(
                    onClick = { onApprove?.invoke() },
                    modifier = Modifier
                        .height(getDimen(R.dimen.feed_approve_button_height))
                        .fillMaxWidth()
                        .weight(1f),
                    shape = RoundedCornerShape(4.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color(AssetManager.getButtonColor(LocalContext.current)),
                        contentColor = Color.Unspecified
                    ),
                    elevation = null,
                ) {

                    ApproveButtonContent(
                        labelText = approvalData.approveAction?.buttonText ?: "",
                        iconRes = R.drawable.ic_check_circle,
                        color = colorResource(id = R.color.white)
                    )
                }
            }
        }
    }
}

/**
 * The callers here always pass iconRes and color, so the close icon and unspecified colour
 * defaults apply only to other callers.
 */
@Composable
fun ApproveButtonContent(
    labelText: String,
    iconRes: Int = R.drawable.ic_close,
    color: Color = Color.Unspecified
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon and the text share one colour, and the label doubles as the icon's content
        // description.
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = labelText,
            modifier = Modifier.size(getDimen(R.dimen.feed_approve_icon_size)),
            tint = color
        )

        Text(
            text = labelText,
            color = color,
            style = MaterialTheme.typography.bodyLarge.copy(
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
        )
    }
}

/**
 * Whether iconRes is null decides both the row's layout and the text weight: with an icon,
 * start-aligned and bold; without one, centred and normal.
 */
@Composable
fun ContentStatusLabel(
    iconRes: Int?,
    labelText: String,
    contentDescription: String? = null,
) {
    // The row has a fixed 20dp height that matches the 20dp icon, so a label longer than one line
    // may be clipped.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(20.dp),
        horizontalArrangement = Arrangement.spacedBy(
            8.dp,
            when (iconRes) {
                null -> Alignment.CenterHorizontally
                else -> Alignment.Start
            }
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The icon takes the same content description as the label text, so a screen reader
        // announces the label at both the icon and the text.
        if (iconRes != null) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = contentDescription,
                modifier = Modifier
                    .size(20.dp),
                tint = colorResource(id = R.color.grey_90)
            )
        }

        Text(
            text = labelText,
            color = colorResource(id = R.color.grey_90),
            style = MaterialTheme.typography.bodyLarge.copy(
                fontSize = 15.sp,
                fontWeight = when (iconRes) {
                    null -> FontWeight.Normal
                    else -> FontWeight.Bold
                }
            )
        )
    }

}
