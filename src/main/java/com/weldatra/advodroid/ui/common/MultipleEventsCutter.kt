package com.weldatra.advodroid.ui.common

/**
 * A [MultipleEventsCutter] ensures that a callback is only invoked once within a preset timeframe, so repeated
 * taps do not start the same work several times.
 */
internal interface MultipleEventsCutter {

    /**
     * Invokes [event] unless the previous call came within the tap interval; every call restarts the interval.
     *
     *  ```kotlin
     *  Button(
     *      onClick = { multipleEventsCutter.processEvent { viewModel.pressed(context) } }
     *  ) {
     *      Text("Blah")
     *  }
     *  ```
     */
    fun processEvent(event: () -> Unit)

    /**
     * [MultipleEventsCutter] companion object, used to create default cutters.
     */
    companion object
}
