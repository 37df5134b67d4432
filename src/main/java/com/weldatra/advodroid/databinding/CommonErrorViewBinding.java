/*
 * Abstract binding for the shared error layout that only stores its icon and message views after
 * handing the root and observed field count to ViewDataBinding.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CommonErrorViewBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final TextView messageView;

    public CommonErrorViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView
        , TextView messageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.messageView = messageView;
    }
}
