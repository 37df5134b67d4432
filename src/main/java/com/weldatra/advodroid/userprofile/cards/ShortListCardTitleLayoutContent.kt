/*
 * Composes a short-list card title row inside a ConstraintLayoutScope: an icon, an uppercased
 * title and, when the model is visible, a clickable "see all" label. Each composition resets the
 * scope, creates fresh references and applies the constraint objects to each child. A SideEffect
 * then hands the scope to ShortListCardTitleConstraintSetUpdate, which publishes the result into
 * the shared set states or the channel. The ready state and the composition-source ref are written
 * on every pass, so any code holding the same objects can see that content was composed.
 */
@file:Suppress("DEPRECATION_ERROR", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.weldatra.advodroid.userprofile.cards

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.DeviceFontFamilyName
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.weldatra.advodroid.R
import com.weldatra.advodroid.ui.common.clickableSingle
import com.weldatra.advodroid.util.getDimen
import kotlinx.coroutines.channels.Channel

class ShortListCardTitleLayoutContent(
    private val ready: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val setState: MutableState<RawConstraintSet?>,
    private val lastSetState: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
    private val model: ShortListCardTitleDataModel,
    private val flags: Int,
    private val onSeeAll: () -> Unit,
) {

    @Composable
    operator fun invoke() {
        ready.value = Unit
        // Only Unknown is promoted to Content; any other source already set is left as it is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // The scope is reset before createRefs so that each pass builds its references and
        // constraints from scratch rather than adding to the previous pass.
        scope.reset()
        // The first three references are taken in order as the icon, the title and the see-all
        // label.
        val (iconRef, titleRef, seeAllRef) = scope.createRefs()
        Icon(
            modifier = with(scope) {
                Modifier
                    .size(getDimen(R.dimen.title_bar_image))
                    .constrainAs(iconRef, ShortListCardTitleIconConstraints)
            },
            painter = painterResource(model.iconRes),
            contentDescription = stringResource(model.titleRes)
        )

        Text(
            modifier = with(scope) {
                Modifier
                    .padding(end = 20.dp)
                    .constrainAs(titleRef, remember(iconRef) { ShortListCardTitleTextConstraints(iconRef) })
            },
            text = stringResource(model.titleRes).uppercase(),
            style = MaterialTheme.typography.subtitle1,
            fontFamily = FontFamily(Font(DeviceFontFamilyName("sans-serif-condensed"), FontWeight.Bold)),
            color = colorResource(R.color.shortlist_title_color)
        )
        // When visible is false, seeAllRef is created but never constrained and no label is drawn.
        if (model.visible) {
            Text(
                modifier = with(scope) {
                    Modifier.constrainAs(seeAllRef, ShortListCardTitleSeeAllConstraints)
                }.clickableSingle(
                    indication = rememberRipple(bounded = false),
                    onClick = remember(onSeeAll) { ShortListCardTitleRunAction(onSeeAll) },
                ),
                text = stringResource(R.string.see_all).uppercase(),
                style = MaterialTheme.typography.subtitle1,
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamily.SansSerif,
                color = colorResource(R.color.user_profile_see_all)
            )
        }
        // SideEffect runs after the composition is applied, so the snapshot includes every
        // constrainAs call above. A new updater is built each pass over the same shared states and
        // channel.
        SideEffect(
            ShortListCardTitleConstraintSetUpdate(scope, setState, lastSetState, channel)
        )
    }
}
