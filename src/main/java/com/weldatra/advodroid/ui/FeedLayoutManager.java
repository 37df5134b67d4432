/*
 * Vertical linear layout manager for feeds. It keeps focus on an EditText when a focus search runs
 * off the list, and it turns off predictive item animations.
 */
package com.weldatra.advodroid.ui;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FeedLayoutManager extends LinearLayoutManager {
    @Override public View onFocusSearchFailed(View focused, int direction, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // if focused item search is an editText, keep the focus on it
        if (focused instanceof EditText) {
            return focused;
        }
        return super.onFocusSearchFailed(focused, direction, recycler, state);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        // Returning false makes RecyclerView run simple item animations instead of predictive
        // ones.
        return false;
    }

    protected FeedLayoutManager() {
        super(null);
    }
}
