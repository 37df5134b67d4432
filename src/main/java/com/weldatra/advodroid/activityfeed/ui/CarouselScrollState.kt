/*
 * Holds an integer scroll offset for a carousel in Compose snapshot state. It acts as a
 * ScrollableState by forwarding each scroll call to an inner state built from a delta lambda. That
 * lambda clamps the offset to 0..maxPosition and carries the fractional part forward.
 * setMaxPosition, callable within the module, can pull the offset back.
 */
package com.weldatra.advodroid.activityfeed.ui

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import kotlin.math.roundToInt

@Stable
class CarouselScrollState(initial: Int) : ScrollableState {

    private val positionState = mutableStateOf(initial)

    val interactionSource: MutableInteractionSource = MutableInteractionSource()


    val position: Int
        get() {
            return positionState.value
        }

    /**
     * Starts at Int.MAX_VALUE, so scrolling has no practical upper bound until setMaxPosition is
     * called.
     */
    private val maxPositionState = mutableStateOf(Int.MAX_VALUE)

    val maxPosition: Int
        get() = maxPositionState.value

    private val viewportState = mutableStateOf(Int.MAX_VALUE)

    val viewport: Int
        get() = viewportState.value

    internal fun setMaxPosition(value: Int) {
        maxPositionState.value = value
        // Pulls the offset back when the bound shrinks below it. For example, position 120 with a
        // new max of 100 gives 100.
        if (position > value) setPosition(value)
    }

    internal fun setViewport(value: Int) {
        viewportState.value = value
    }

    private fun setPosition(value: Int) {
        positionState.value = value
    }

    // Fractional part of the scroll delta not yet applied to the integer position
    private var remainder = 0f


    /**
     * Example: position 10, remainder 0 and delta 2.6 give 12.6, so position becomes 13 and
     * remainder -0.4. Position 98, max 100 and delta 5 clamp to 100, so 2 is returned and the
     * caller sees 3 unconsumed.
     */
    private val scrollableState = ScrollableState { delta ->
        val newPosition = position + delta + remainder
        val clamped = newPosition.coerceIn(0f, maxPosition.toFloat())
        val absorbed = newPosition != clamped
        val absorbedDelta = clamped - position
        setPosition(position + absorbedDelta.roundToInt())
        remainder = absorbedDelta - absorbedDelta.roundToInt()

        if(absorbed){
            absorbedDelta
        }else{
            delta
        }
    }


    override fun dispatchRawDelta(delta: Float): Float = scrollableState.dispatchRawDelta(delta)

    override val isScrollInProgress: Boolean
        get() = scrollableState.isScrollInProgress

    override suspend fun scroll(
        scrollPriority: MutatePriority,
        block: suspend ScrollScope.() -> Unit
    ) = scrollableState.scroll(scrollPriority, block)

    companion object {

        // Only the offset is saved, so a restored state has maxPosition and viewport back at
        // Int.MAX_VALUE until they are set again.
        val Saver = Saver<CarouselScrollState, Int>(
            save = { it.position },
            restore = { CarouselScrollState(it) }
        )
    }
}
