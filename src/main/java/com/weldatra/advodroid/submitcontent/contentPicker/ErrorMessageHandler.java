/*
 * Callback for error messages given by string resource id plus format arguments; the default body
 * does nothing.
 */
package com.weldatra.advodroid.submitcontent.contentPicker;

public interface ErrorMessageHandler {
    default void onErrorMessage(int resId, Object... args) {}
}
