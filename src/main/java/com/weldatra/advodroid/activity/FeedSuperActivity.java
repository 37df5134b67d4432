/*
 * Base activity that creates a CopyDialogHandler bound to itself on every creation and whose
 * handleBackPress always returns true.
 */
package com.weldatra.advodroid.activity;

import android.os.Bundle;

import com.weldatra.advodroid.events.handlers.CopyDialogHandler;

public abstract class FeedSuperActivity extends BackPressCompatActivity {

    @Override
    public boolean handleBackPress() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new CopyDialogHandler(this);
    }
}
