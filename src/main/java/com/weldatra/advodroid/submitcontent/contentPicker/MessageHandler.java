/*
 * Combines the error and success callbacks; both methods are empty by default, so subclasses
 * override only what they use.
 */
package com.weldatra.advodroid.submitcontent.contentPicker;

public abstract class MessageHandler implements ErrorMessageHandler, SucessMessageHandler {
    public void onSuccess(int resId) {
    }

    public void onError(int resId) {
    }
}
