// Stand-in for MRichEditor's RichEditorView (com.even.mricheditor, no registry serves it): an
// editor view that keeps the article as HTML, shows it formatted, turns the user's edits back
// into HTML and reports each change.
package com.even.mricheditor;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class RichEditorView extends AppCompatEditText {

    public interface OnTextChangeListener {
        void onTextChange(String html);
    }

    public interface OnPageLoadedListener {
        void onPageLoaded();
    }

    private String html = "";
    private boolean settingText;
    private OnTextChangeListener onTextChangeListener;

    public RichEditorView(Context context) {
        this(context, null);
    }

    public RichEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (settingText) {
                    return;
                }
                html = s.length() == 0 ? "" : Html.toHtml(s, Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE).trim();
                if (onTextChangeListener != null) {
                    onTextChangeListener.onTextChange(html);
                }
            }
        });
    }

    public String getHtml() {
        return html;
    }

    /** Replaces the content with the given HTML. */
    public void setText(String newHtml) {
        html = newHtml == null ? "" : newHtml;
        settingText = true;
        try {
            setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        } finally {
            settingText = false;
        }
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        onTextChangeListener = listener;
    }

    /** The editor page is ready once the view is attached; the listener runs then, or at once. */
    public void setOnPageLoadedListener(OnPageLoadedListener listener) {
        if (listener != null) {
            post(listener::onPageLoaded);
        }
    }

    public void setFocusChangeListener(OnFocusChangeListener listener) {
        setOnFocusChangeListener(listener);
    }
}
