/*
 * Joins a ListAdapter, whose list diffing comes from the given AsyncDifferConfig, with data-bound
 * rows. Subclasses create a binding for each view type and fill it from an item. Each bind writes
 * the item and then flushes the pending bindings at once, so the row shows the new values in the
 * same layout pass.
 */
package com.weldatra.advodroid.adapter.recycler;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.ListAdapter;

import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;

public abstract class MultiTypeDataBoundListAdapter<T, V extends ViewDataBinding>
        extends ListAdapter<T, DataBoundViewHolder<V>> {
    public MultiTypeDataBoundListAdapter(AsyncDifferConfig<T> config) {
        super(config);
    }

    /**
     * The cast to V holds only if createBinding built this holder's binding.
     */
    @Override
    public void onBindViewHolder(DataBoundViewHolder holder, int position) {
        bindItem((V) holder.binding, getItem(position));
        holder.binding.executePendingBindings();
    }

    @Override
    public DataBoundViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DataBoundViewHolder<V>(createBinding(parent, viewType));
    }


    public abstract V createBinding(ViewGroup parent, int viewType);

    public abstract void bindItem(V binding, T item);
}
