/*
 * Callback for success messages given as string resource ids.
 */
package com.weldatra.advodroid.submitcontent.contentPicker;

public interface SucessMessageHandler {
    /**
     * Default does nothing, so implementers override only what they need.
     */
    default void onSuccess(int resId) {}
}
