// Stand-in for MRichEditor's RichEditorView (com.even.mricheditor, no registry serves it): an
// editor view that keeps the article as HTML, shows it formatted, turns the user's edits back
// into HTML and reports each change.
package com.even.mricheditor;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.BulletSpan;
import android.text.style.ImageSpan;
import android.text.style.QuoteSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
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
                if (!settingText) {
                    changed(s);
                }
            }
        });
    }

    private void changed(Editable s) {
        html = s.length() == 0 ? "" : Html.toHtml(s, Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE).trim();
        if (onTextChangeListener != null) {
            onTextChangeListener.onTextChange(html);
        }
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

    public void setBold() {
        style(new StyleSpan(Typeface.BOLD));
    }

    public void setItalic() {
        style(new StyleSpan(Typeface.ITALIC));
    }

    public void setUnderline() {
        style(new UnderlineSpan());
    }

    public void setStrikeThrough() {
        style(new StrikethroughSpan());
    }

    public void setBullets() {
        style(new BulletSpan());
    }

    public void setBlockquote() {
        style(new QuoteSpan());
    }

    /** Inserts an image, by address, at the cursor; the HTML gets an img tag for it. */
    public void insertImage(String url, String alt) {
        Editable text = getText();
        int at = Math.max(getSelectionStart(), 0);
        ColorDrawable placeholder = new ColorDrawable(0xFFCCCCCC);
        placeholder.setBounds(0, 0, 96, 96);
        text.insert(at, alt);
        text.setSpan(new ImageSpan(placeholder, url), at, at + alt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        changed(text);
    }

    /** Applies the style to the selected text, or to the whole text when nothing is selected. */
    private void style(Object span) {
        Editable text = getText();
        int start = getSelectionStart();
        int end = getSelectionEnd();
        if (start < 0 || start == end) {
            start = 0;
            end = text.length();
        }
        text.setSpan(span, Math.min(start, end), Math.max(start, end), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        changed(text);
    }
}
