/*
 * Composes a preview header inside a given constraint layout scope: an image, a title and a
 * description of at most four lines. The image ref anchors the title, and the title and image refs
 * together anchor the description. After composition, a SideEffect snapshots the scope's
 * constraints through ConstraintSetCallback.
 */
package com.weldatra.advodroid.shortcuts.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.DeviceFontFamilyName
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.weldatra.advodroid.R
import com.weldatra.advodroid.util.getDimen
import kotlinx.coroutines.channels.Channel

@Composable
fun ShortcutDetailHeaderPreviewContent(
    alteredRef: MutableState<Unit>,
    emittedByRef: Ref<CompositionSource>,
    scope: ConstraintLayoutScope,
    constraintSetExpanded: MutableState<RawConstraintSet?>,
    constraintSetCollapsed: MutableState<RawConstraintSet?>,
    constraintSetChannel: Channel<RawConstraintSet>,
) {
    // The callback is rebuilt on every composition from the current scope and states, but it runs
    // only from the SideEffect at the end.
    val callbackAction = ConstraintSetCallback(scope, constraintSetExpanded, constraintSetCollapsed, constraintSetChannel)
    alteredRef.value = Unit
    val source = emittedByRef
    // Only an Unknown source is replaced, so a source that was already set is kept.
    if (source.value == CompositionSource.Unknown) {
        source.value = CompositionSource.Content
    }
    // The scope is reset before its refs are created, so each composition starts from an empty
    // scope.
    scope.reset()
    // The refs are used by position: first the image, then the title, then the description.
    val refs = scope.createRefs()
    val headerImageRef = refs.component1()
    val headerTextRef = refs.component2()
    val headerSubTitleTextRef = refs.component3()
    val headerImage = painterResource(R.drawable.login_background)
    Image(
        painter = headerImage,
        contentDescription = null,
        modifier = with(scope) { Modifier.constrainAs(headerImageRef, ImageConstraints) }
            .size(getDimen(R.dimen.tlc_icon_size), getDimen(R.dimen.tlc_icon_size))
            .clip(RoundedCornerShape(getDimen(R.dimen.mini_half_padding))),
        contentScale = ContentScale.Crop
    )
    // The title block is remembered per image ref. With no bar ref, it links to the parent top,
    // starts 16 dp after the image's end, and fills to the parent end.
    val arg = remember(headerImageRef) { TitleConstraints(headerImageRef) }
    Text(
        "Srortcut title",
        modifier = with(scope) { Modifier.constrainAs(headerTextRef, arg) },
        color = Color.Black,
        style = MaterialTheme.typography.h6.copy(
            fontFamily = FontFamily(Font(DeviceFontFamilyName("sans-serif"), FontWeight.Medium))
        )
    )

    // Description

    val arg2 = remember(headerTextRef, headerImageRef) { SubtitleConstraints(headerTextRef, headerImageRef) }

    // Its block links it below the title, 16 dp after the image's end and 16 dp from the parent
    // end. Text past four lines ends in an ellipsis.
    Text(
        "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Nulla nec purus euismod, convallis nisl id, lacinia nunc.",
        modifier = with(scope) { Modifier.constrainAs(headerSubTitleTextRef, arg2) },
        color = colorResource(R.color.grey_70),
        overflow = TextOverflow.Ellipsis,
        maxLines = 4,
        style = MaterialTheme.typography.body2.copy(
            fontFamily = FontFamily(Font(DeviceFontFamilyName("sans-serif"), FontWeight.Normal))
        )
    )
    // SideEffect runs after this composition is applied, so the snapshot is taken once all three
    // children above have been composed.
    SideEffect(callbackAction)
}
