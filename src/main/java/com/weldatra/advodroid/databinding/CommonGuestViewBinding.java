/*
 * Declares the binding for the common_guest_state layout, which has an action button, an icon and
 * title and subtitle texts, and is driven by an EmptyListDataModel passed to setModel. The static
 * inflate methods inflate that layout with no parent and cast the result to this type.
 */
package com.weldatra.advodroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.contentlists.cards.datamodels.EmptyListDataModel;

public abstract class CommonGuestViewBinding extends ViewDataBinding {
    public final Button actionButton;
    public final ImageView iconImage;
    /**
     * Holds the last model given to setModel. The implementation reads it on every binding pass
     * and again at click time.
     */
    public EmptyListDataModel mModel;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    public CommonGuestViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     Button actionButton, ImageView iconImage, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setModel(EmptyListDataModel model);

    public static CommonGuestViewBinding inflate(LayoutInflater inflater) {
        // Falls back to the default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CommonGuestViewBinding inflate(LayoutInflater inflater, Object dataBindingComponent) {
        // Passes no parent and attachToParent false, so the caller must add the returned root to a
        // view hierarchy itself.
        return (CommonGuestViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.common_guest_state, null, false, dataBindingComponent);
    }
}
