package com.weldatra.advodroid.activity

import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity

/**
 * An abstract class that extends `AppCompatActivity` and handles back press events
 * in a backward-compatible way.
 * It allows you to set a custom callback function to handle back press events,
 * and by default uses `BackPressCallbackInterface.handleBackPress` as that callback.
 *
 * Example usage:
 *
 * ```
 * class MyActivity : BackPressCompatActivity() {
 *
 *     override fun onCreate(savedInstanceState: Bundle?) {
 *         super.onCreate(savedInstanceState)
 *         setOnBackPressListener {
 *             // Your custom back press handling logic here
 *             true // Return true to let the back press proceed, false to consume the event
 *         }
 *     }
 * }
 * ```
 */
abstract class BackPressCompatActivity : AppCompatActivity(), BackPressCallbackInterface {

    /**
     * Holds the listener for API levels below 33, where onBackPressed reads it instead of the
     * dispatcher.
     */
    private var backPressCallback: (() -> Boolean)? = null

    /**
     * Sets a custom back press callback function.
     * On API 33 and above the callback is registered with the back press dispatcher.
     *
     * @param function The callback function to be executed when a back press event occurs.
     *                 It should return true to let the default back handling (closing the
     *                 activity) proceed, false to consume the event.
     */
    fun setOnBackPressListener(function: () -> Boolean) {
        backPressCallback = function
        // On API 33 and above the system no longer routes back through onBackPressed, so the
        // callback must go through the dispatcher; each call adds another callback rather than
        // replacing the earlier one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // A registered enabled callback stops the default back handling, so returning
                    // true has to close the activity by itself.
                    if (function.invoke()) {
                        finish()
                    }
                }
            })
        }
    }

    /**
     * Invokes the custom back press callback function or the default back press logic.
     */
    final override fun onBackPressed() {
        // On API 33 and above the dispatcher callback has already run, so calling the listener
        // again here would run it twice.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            val callback = backPressCallback
            // A false result consumes the event; with no listener set, default handling runs.
            if (callback != null && !callback.invoke()) {
                return
            }
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Makes the subclass's handleBackPress the default listener, so every subclass gets back
        // handling without calling setOnBackPressListener.
        setOnBackPressListener(::handleBackPress)
    }
}
