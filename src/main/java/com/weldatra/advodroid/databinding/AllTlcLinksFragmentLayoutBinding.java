/*
 * Base type for the TLC links fragment binding. It holds a NestedScrollView root, a LinearLayout
 * for link items and a TextView, plus three bound values: a TLC action, a LiveData and a click
 * listener. It declares no abstract setters; the subclass adds setAction, setData and
 * setClickListener as plain public methods.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.weldatra.advodroid.ui.common.ISCTLCAction;

public abstract class  AllTlcLinksFragmentLayoutBinding extends ViewDataBinding {
    public final TextView textView;

    public ISCTLCAction mAction;

    public LiveData mData;

    public final LinearLayout linearLayout;

    public View.OnClickListener mClickListener;
    public final androidx.core.widget.NestedScrollView scrollView;
    public AllTlcLinksFragmentLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView textView
        , android.widget.LinearLayout linearLayout
        , androidx.core.widget.NestedScrollView scrollView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
        this.linearLayout = linearLayout;
        this.scrollView = scrollView;
    }
}
