package com.weldatra.advodroid.shortcuts.ui

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.DeviceFontFamilyName
import androidx.compose.ui.text.font.DeviceFontFamilyNameFontKt
import androidx.compose.ui.text.font.FontFamilyKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.weldatra.advodroid.R
import com.weldatra.advodroid.util.dimenToDp
import kotlinx.coroutines.channels.Channel

/**
 * Lays out a fixed preview header: an image, a title and a subtitle, all placed by constraint
 * references from the scope.
 */
@Composable
fun ShortcutDetailHeaderPreviewContent(
    alteredRef: MutableState<Unit>,
    emittedByRef: Ref<CompositionSource>,
    scope: ConstraintLayoutScope,
    constraintSetExpanded: MutableState<RawConstraintSet?>,
    constraintSetCollapsed: MutableState<RawConstraintSet?>,
    constraintSetChannel: Channel<RawConstraintSet>,
) {
    // Built before any child is placed, but run only at the end through the side effect, so the
    // set it captures covers all three children.
    val callbackAction = ConstraintSetCallback(scope, constraintSetExpanded, constraintSetCollapsed, constraintSetChannel)
    // Writing to this state on every composition lets readers of alteredRef see that the content
    // was composed again.
    alteredRef.value = Unit
    val source = emittedByRef
    // Only an Unknown source is replaced, so a source recorded earlier is kept.
    if (source.a() == CompositionSource.Unknown) {
        source.b(CompositionSource.Content)
    }
    // The scope is called before its references are created, so the three refs come from this pass
    // only.
    scope.h()
    val refs = scope.l()
    // The three refs are taken in a fixed order; the title and subtitle constraints depend on the
    // image and title refs.
    val headerImageRef = refs.a()
    val headerTextRef = refs.b()
    val headerSubTitleTextRef = refs.c()
    val headerImage = PainterResources_androidKt.d(R.drawable.login_background, currentComposer, 6)
    ImageKt.a(
        headerImage,
        null,
        ClipKt.a(
            SizeKt.v(
                scope.j(Modifier.l, headerImageRef, ImageConstraints),
                dimenToDp(R.dimen.tlc_icon_size),
                dimenToDp(R.dimen.tlc_icon_size)
            ),
            RoundedCornerShapeKt.d(dimenToDp(R.dimen.mini_half_padding))
        ),
        null,
        ContentScale.a.a(),
        0.0f,
        null,
        currentComposer,
        24632,
        104
    )
    // Keyed on the image ref, so a new TitleConstraints is made only when that ref changes, not on
    // every recomposition.
    val arg = remember(headerImageRef) { TitleConstraints(headerImageRef) }
    TextKt.c(
        "Srortcut title",
        scope.j(Modifier.l, headerTextRef, arg),
        Color.b.a(),
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        0L,
        0,
        false,
        0,
        0,
        null,
        TextStyle.c(
            MaterialTheme.a.c(currentComposer, MaterialTheme.b).e(),
            0L,
            0L,
            null,
            null,
            null,
            FontFamilyKt.b(DeviceFontFamilyNameFontKt.b(DeviceFontFamilyName.a("sans-serif"), FontWeight.b.d(), 0, null, 12, null)),
            null,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            null,
            0,
            0,
            0L,
            null,
            null,
            null,
            0,
            0,
            null,
            16777183,
            null
        ),
        currentComposer,
        390,
        0,
        65528
    )

    // Description

    val arg2 = remember(headerTextRef, headerImageRef) { SubtitleConstraints(headerTextRef, headerImageRef) }

    // The subtitle constraints use both the title and image refs, so this text is placed below the
    // title and aligned with it.
    TextKt.c(
        "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Nulla nec purus euismod, convallis nisl id, lacinia nunc.",
        scope.j(
            Modifier.l,
            headerSubTitleTextRef,
            arg2
        ),
        ColorResources_androidKt.a(R.color.grey_70, currentComposer, 6),
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        0L,
        TextOverflow.b.b(),
        false,
        4,
        0,
        null,
        TextStyle.c(
            MaterialTheme.a.c(currentComposer, MaterialTheme.b).b(),
            0L,
            0L,
            null,
            null,
            null,
            FontFamilyKt.b(DeviceFontFamilyNameFontKt.b(DeviceFontFamilyName.a("sans-serif"), FontWeight.b.e(), 0, null, 12, null)),
            null,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            null,
            0,
            0,
            0L,
            null,
            null,
            null,
            0,
            0,
            null,
            16777183,
            null
        ),
        currentComposer,
        6,
        3120,
        55288
    )
    // Runs after the children are constrained, so the set the callback clones includes the image,
    // title and subtitle.
    EffectsKt.i(callbackAction, currentComposer, 0)
}
