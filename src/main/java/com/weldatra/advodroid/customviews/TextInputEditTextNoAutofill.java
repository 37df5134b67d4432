/*
 * Text field that opts itself and its descendants out of autofill on Android 8.0 and later, and
 * reports no autofill type.
 */
package com.weldatra.advodroid.customviews;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;

/**
 * A text input that the system autofill service leaves alone.
 */
public class TextInputEditTextNoAutofill extends TextInputEditText {
    public TextInputEditTextNoAutofill(Context context) {
        this(context, null);
    }

    public TextInputEditTextNoAutofill(Context context, @Nullable AttributeSet attrs) {
        // Passes the Material edit text style attribute so this gets the same default styling as
        // TextInputEditText.
        this(context, attrs, com.google.android.material.R.attr.editTextStyle);
    }

    public TextInputEditTextNoAutofill(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
    }

    @Override
    public int getAutofillType() {
        // NONE tells the framework this view holds no autofillable value.
        return View.AUTOFILL_TYPE_NONE;
    }
}
