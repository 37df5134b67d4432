/*
 * Base binding for an assistant auto-complete row: a TextView and an ImageView that show one
 * ButtonItemModel, set through the abstract setItem.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistantredux.models.ButtonItemModel;

public abstract class  AssistantAutoCompleteItem extends ViewDataBinding {
    public final TextView textView;

    /**
     * Holds the model last passed to setItem, or null before the first call.
     */
    public ButtonItemModel mItem;
    public final ImageView imageView;
    public AssistantAutoCompleteItem(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView textView
        , android.widget.ImageView imageView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
        this.imageView = imageView;
    }

    public abstract void setItem(ButtonItemModel item);
}
