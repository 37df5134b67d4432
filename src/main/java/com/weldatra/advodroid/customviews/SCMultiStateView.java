/*
 * Keeps a map from state number to view and shows only the entry for the current state, hiding the
 * rest with GONE. The constructor inflates any state layouts named in attributes, reads the
 * starting state, then sets visibility. The layout's own child arrives later through addView and
 * is stored as the content view. setViewForState swaps a state's view and re-adds it through the
 * same addView, and setViewState walks the map to flip visibility and tells the listener.
 */
package com.weldatra.advodroid.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.weldatra.advodroid.R;

/**
 * A frame that shows one of four views: the content (the child given in the layout), an error, an
 * empty or a loading view. The other views come from the msv_* layout attributes or are set later
 * with setViewForState.
 */
public class SCMultiStateView extends FrameLayout {
    /**
     * -1 is the state during construction; views added then are hidden until the constructor's
     * visibility loop runs.
     */
    public static final int VIEW_STATE_UNKNOWN = -1;
    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;

    public interface StateChangedListener {
        void onStateChanged(int viewState);
    }

    /**
     * One view per state key; putting a key again replaces the entry, and setViewForState removes
     * the replaced view from the frame.
     */
    private final SparseArray<View> stateViews = new SparseArray<>();
    private int viewState = VIEW_STATE_UNKNOWN;
    @Nullable
    private StateChangedListener stateChangedListener;

    public SCMultiStateView(Context context) {
        this(context, null);
    }

    public SCMultiStateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Without attributes the frame starts on content.
        int initialState = VIEW_STATE_CONTENT;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SCMultiStateView);
            LayoutInflater inflater = LayoutInflater.from(context);
            int[][] layouts = {
                {R.styleable.SCMultiStateView_msv_errorView, VIEW_STATE_ERROR},
                {R.styleable.SCMultiStateView_msv_emptyView, VIEW_STATE_EMPTY},
                {R.styleable.SCMultiStateView_msv_loadingView, VIEW_STATE_LOADING}};
            for (int[] layout : layouts) {
                // 0 means the attribute is absent, so that state simply gets no view.
                int resId = a.getResourceId(layout[0], 0);
                if (resId != 0) {
                    // Inflated with this as parent only for layout params, not attached;
                    // setViewForState attaches it, and because viewState is still -1 here, addView
                    // hides it.
                    setViewForState(inflater.inflate(resId, this, false), layout[1], false);
                }
            }
            initialState = a.getInt(R.styleable.SCMultiStateView_msv_viewState, VIEW_STATE_CONTENT);
            a.recycle();
        }
        viewState = initialState;
        // The state views were added before the initial state was known; show the one for it.
        for (int i = 0; i < stateViews.size(); i++) {
            stateViews.valueAt(i).setVisibility(stateViews.keyAt(i) == viewState ? VISIBLE : GONE);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // A child added from the layout without a state becomes the content view.
        if (stateViews.indexOfValue(child) < 0 && stateViews.get(VIEW_STATE_CONTENT) == null) {
            stateViews.put(VIEW_STATE_CONTENT, child);
        }
        super.addView(child, index, params);
        // Only the first plain child becomes content; a later one maps to no state and stays
        // hidden unless the current state is VIEW_STATE_UNKNOWN.
        child.setVisibility(stateOf(child) == viewState ? VISIBLE : GONE);
    }

    private int stateOf(View view) {
        int i = stateViews.indexOfValue(view);
        // Views not in the map report VIEW_STATE_UNKNOWN.
        return i < 0 ? VIEW_STATE_UNKNOWN : stateViews.keyAt(i);
    }

    public int getViewState() {
        return viewState;
    }

    public void setViewState(int state) {
        // Same state means no visibility pass and no listener call, so the listener hears only
        // real changes.
        if (state == viewState) {
            return;
        }
        viewState = state;
        for (int i = 0; i < stateViews.size(); i++) {
            // A state with no stored view leaves every view hidden, e.g.
            // setViewState(VIEW_STATE_ERROR) before any error view is set.
            stateViews.valueAt(i).setVisibility(stateViews.keyAt(i) == state ? VISIBLE : GONE);
        }
        if (stateChangedListener != null) {
            stateChangedListener.onStateChanged(state);
        }
    }

    @Nullable
    public View getView(int state) {
        return stateViews.get(state);
    }

    @Nullable
    public View getViewForState(int state) {
        return getView(state);
    }

    public void setViewForState(View view, int state, boolean switchToState) {
        View old = stateViews.get(state);
        if (old != null) {
            removeView(old);
        }
        // Stored before addView so addView finds it in the map and does not claim it as content.
        stateViews.put(state, view);
        // ViewGroup.addView throws for a view that already has a parent, so it is detached first.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        addView(view);
        // If the state is already current, setViewState returns early, but addView has already
        // made the view visible.
        if (switchToState) {
            setViewState(state);
        }
    }

    public void setStateView(View view, int state) {
        setViewForState(view, state, false);
    }

    public void setStateChangedListener(@Nullable StateChangedListener listener) {
        stateChangedListener = listener;
    }

    public void clearStateChangedListener() {
        stateChangedListener = null;
    }
}
