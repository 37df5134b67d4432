package com.weldatra.advodroid.submitcontent.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.weldatra.advodroid.explore.MultiStateView

/**
 * Each lambda is created once and shared, so callers get the same instance and avoid recomposing
 * when a new one would be built.
 */
internal object `ComposableSingletons$SubmissionStatsViewKt` {
    val `lambda-1`: Function2<Composer, Int, Any?> = composableLambdaInstance(
        1594777560,
        false,
        fun(composer: Composer, changed: Int) {
            // Bits 0x1 and 0x2 of changed are 1 when the composer forced recomposition, so masking
            // with 0xb and comparing to 2 means nothing changed and the previous output can be
            // reused.
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            
            SubmissionLoadingView1(composer, 0)
        }
    )
    
    val `lambda-2`: Function2<Composer, Int, Any?> = composableLambdaInstance(
        819682009,
        false,
        fun(composer: Composer, changed: Int) {
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            
            MultiStateView(composer, 0)
        }
    )
    
    // Empty content slot.
    val `lambda-3`: Function2<Composer, Int, Any?> = composableLambdaInstance(
        -730509093,
        false,
        fun(composer: Composer, changed: Int) {
            // Even with no content, the skip check keeps the group intact when skipping.
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
    )
}
