/*
 * Abstract binding for a list layout that exposes its RecyclerView and a heading TextView as final
 * fields set once by the constructor; it declares no variables.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ShareListBinding extends ViewDataBinding {

    public final RecyclerView shareList;
    public final TextView textShare;

    public ShareListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView shareList
        , TextView textShare
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shareList = shareList;
        this.textShare = textShare;
    }
}
