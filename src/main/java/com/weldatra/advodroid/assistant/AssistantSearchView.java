/*
 * Builds the assistant's query bar as a vertical LinearLayout whose first child is the inflated
 * bar and whose optional last child is an example view. The send button, the keyboard's send or
 * search action and a hardware Enter press all send. A send reaches the OnSendListener only with a
 * non-empty trimmed query. Opening and closing of the suggestion popup are reported to the hosting
 * context when it implements PopupDisplayCallback.
 */
package com.weldatra.advodroid.assistant;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import androidx.annotation.Nullable;

import com.weldatra.advodroid.databinding.ViewAssistantSearchBinding;

/**
 * The assistant's query bar: a text field with command suggestions, a send button and a button
 * that opens every command. Examples can be shown under it.
 */
public class AssistantSearchView extends LinearLayout {
    public interface OnSendListener {
        /**
         * Called when the explore-all button clears the query.
         */
        void onCleared();

        /**
         * Receives the trimmed query, never an empty one.
         */
        void onSend(String query);
    }

    /**
     * Told when the suggestion list opens or closes; the hosting activity implements it.
     */
    public interface PopupDisplayCallback {
        void onPopupVisibilityChanged(boolean isVisible);
    }

    private final ViewAssistantSearchBinding binding;
    @Nullable
    private OnSendListener onSendListener;
    @Nullable
    private View exampleView;
    private boolean commandsLoaded;

    public AssistantSearchView(Context context) {
        this(context, null);
    }

    public AssistantSearchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // attachToRoot set to true adds the bar as this layout's first child, so example views
        // added later sit below it.
        binding = ViewAssistantSearchBinding.inflate(LayoutInflater.from(context), this, true);
        binding.sendButton.setOnClickListener(v -> send());
        binding.exploreAllButton.setOnClickListener(v -> {
            // Clearing the text also runs the text watcher below before onCleared is called.
            binding.queryInput.setText("");
            if (onSendListener != null) {
                onSendListener.onCleared();
            }
        });
        binding.queryInput.setOnEditorActionListener((v, actionId, event) -> {
            // A hardware Enter counts once, on key down; IME actions arrive with a null event,
            // hence the null check.
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
                send();
                // Returning true marks the action handled.
                return true;
            }
            return false;
        });
        binding.queryInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The suggestion list is filtered after the text changes, so it is checked later.
                post(() -> {
                    // Only the opening is reported here; the closing comes from the dismiss
                    // listener.
                    if (binding.queryInput.isPopupShowing()) {
                        notifyPopup(true);
                    }
                });
            }
        });
        binding.queryInput.setOnDismissListener(() -> notifyPopup(false));
    }

    private void send() {
        // Surrounding spaces are trimmed, so a query of "  " sends nothing.
        String query = binding.queryInput.getText().toString().trim();
        // Without a listener, a send is dropped silently.
        if (!query.isEmpty() && onSendListener != null) {
            onSendListener.onSend(query);
        }
    }

    private void notifyPopup(boolean visible) {
        // Only the view's own context is checked; if that context wraps the activity, nothing is
        // reported.
        if (getContext() instanceof PopupDisplayCallback) {
            ((PopupDisplayCallback) getContext()).onPopupVisibilityChanged(visible);
        }
    }

    /**
     * Returns the live input field; changes made through it trigger the listeners set up in the
     * constructor.
     */
    public AutoCompleteTextView getQueryView() {
        return binding.queryInput;
    }

    public CardView getSearchRootView() {
        return binding.searchRootView;
    }

    public void setOnSendListener(@Nullable OnSendListener listener) {
        onSendListener = listener;
    }

    public boolean getCommandsLoaded() {
        return commandsLoaded;
    }

    public void setCommandsLoaded(boolean loaded) {
        commandsLoaded = loaded;
    }

    /**
     * Shows the given view under the query bar in place of the previous one; null removes it.
     */
    public void setExampleView(@Nullable View view) {
        // Removing first keeps at most one example view; passing the same view again removes it
        // and re-adds it at the end.
        if (exampleView != null) {
            removeView(exampleView);
        }
        exampleView = view;
        if (view != null) {
            addView(view);
        }
    }
}
