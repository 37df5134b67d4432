/*
 * Abstract binding for one row of a share list. It holds an icon view and a label view, plus the
 * ShareDataModel and ActionCallback variables that the implementation reads when binding and when
 * either view is clicked.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.adapter.recycler.base.ActionCallback;
import com.weldatra.advodroid.ui.common.sharedialog.datamodels.ShareDataModel;

public abstract class ShareListRowBinding extends ViewDataBinding {

    /**
     * Assigned through setModel and setCallback in the implementation; both may be null.
     */
    public ShareDataModel mModel;
    public ActionCallback mCallback;

    public final ImageView icon;
    public final TextView label;

    public ShareListRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , TextView label
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
    }

    public abstract void setModel(ShareDataModel Model);

    public abstract void setCallback(ActionCallback Callback);
}
