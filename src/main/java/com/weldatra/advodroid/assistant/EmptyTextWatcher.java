/*
 * Reports only transitions between blank and non-blank text. afterTextChanged compares the new
 * state with wasEmpty and calls the listener only when that state flips.
 */
package com.weldatra.advodroid.assistant;

import android.text.Editable;
import android.text.TextWatcher;

import org.apache.commons.lang3.StringUtils;

public class EmptyTextWatcher implements TextWatcher {

    // State vars
    public boolean wasEmpty = true;
    public EmptyStateListener listener;

    public EmptyTextWatcher(EmptyStateListener listener) {
        // The listener is required, and passing null fails here at construction instead of on the
        // first edit.
        if (listener == null) throw new NullPointerException("Listener cannot be null");
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Do nothing.
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Do nothing.
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A null Editable counts as not empty, while whitespace-only text such as "  " counts as
        // empty.
        boolean currentEmpty = s != null && StringUtils.isBlank(s);

        if (wasEmpty != currentEmpty) {
            wasEmpty = currentEmpty;
            listener.onEmptyStateChanged(currentEmpty);
        }
    }

    public interface EmptyStateListener {
        void onEmptyStateChanged(boolean emptyTextFieldText);
    }
}
