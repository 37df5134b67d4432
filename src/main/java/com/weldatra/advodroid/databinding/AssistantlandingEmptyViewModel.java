/*
 * Abstract binding that exposes the text view of the empty-state layout for the subclass to fill.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AssistantlandingEmptyViewModel extends ViewDataBinding {
    public final TextView emptyText;
    public AssistantlandingEmptyViewModel(Object _bindingComponent, View _root, int _localFieldCount, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = emptyText;
    }
}
