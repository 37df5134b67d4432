/*
 * Wraps a data binding as a RecyclerView view holder whose item view is the binding's root, so
 * adapters reach the generated views through the binding field.
 */
package com.weldatra.advodroid.adapter.recycler.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class DataBoundViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
    public final T binding;

    public DataBoundViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Inflates with attachToParent false, leaving RecyclerView to add the view, and layoutId must
     * be a data-binding layout.
     */
    public static DataBoundViewHolder create(ViewGroup parent, int layoutId) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
        return new DataBoundViewHolder(binding);
    }

}
