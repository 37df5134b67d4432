/*
 * Base RecyclerView adapter in which each view type is a layout resource id and each holder owns a
 * data binding whose own rebinds are routed back through the adapter. When a bound observable
 * changes, the rebind callback cancels the binding's direct rebind and posts an item change
 * carrying UNCHANGED_PAYLOAD, so the update happens in RecyclerView's normal bind pass. Binds
 * whose payloads are all unchanged markers only flush the pending bindings and skip bindItem. The
 * RecyclerView reference exists only between attach and detach.
 */
package com.weldatra.advodroid.adapter.recycler.base;

import android.view.ViewGroup;

import androidx.databinding.OnRebindCallback;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDataBoundAdapter<T extends ViewDataBinding> extends RecyclerView.Adapter<DataBoundViewHolder<T>> {

    public static final Object UNCHANGED_PAYLOAD = new Object();
    /**
     * Must stay empty, so that the two-argument bind counts as a full bind.
     */
    public static List DEFAULT_PAYLOADS = new ArrayList<>();

    public RecyclerView recyclerView;

    public final OnRebindCallback rebindCallback = new OnRebindCallback() {
        @Override
        public boolean onPreBind(ViewDataBinding binding) {
            // Returning true lets the binding update itself; this is used when no RecyclerView is
            // attached or a layout pass is running, because RecyclerView rejects change notices
            // during layout.
            if (recyclerView == null || recyclerView.isComputingLayout()) {
                return true;
            }

            int adapterPos = recyclerView.getChildAdapterPosition(binding.getRoot());
            // A view with no adapter position, such as one being removed, also rebinds itself
            // directly.
            if (adapterPos == RecyclerView.NO_POSITION) {
                return true;
            }
            notifyItemChanged(adapterPos, UNCHANGED_PAYLOAD);

            // False cancels the immediate rebind, and the posted change runs the pending bindings
            // later in onBindViewHolder.
            return false;
        }
    };

    public abstract void bindItem(DataBoundViewHolder<T> dataBinding, int position, List<Object> payloads);

    public abstract int getItemLayoutId(int position);


    /**
     * Because view types equal layout ids, onCreateViewHolder can inflate the viewType it
     * receives.
     */
    @Override
    public final int getItemViewType(int position) {
        return getItemLayoutId(position);
    }

    @Override
    public final void onBindViewHolder(DataBoundViewHolder dataBoundViewHolder, int position) {
        onBindViewHolder(dataBoundViewHolder, position, DEFAULT_PAYLOADS);
    }

    @Override
    public final void onBindViewHolder(DataBoundViewHolder holder, int position, List payloads) {
        // An empty list means a full bind, and any payload other than the marker forces bindItem.
        // Example: [UNCHANGED_PAYLOAD] skips bindItem, while [UNCHANGED_PAYLOAD, other] calls it.
        if (payloads.isEmpty() || hasChangedPayload(payloads)) {
            bindItem(holder, position, payloads);
        }
        holder.binding.executePendingBindings();
    }

    @Override
    public DataBoundViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final DataBoundViewHolder holder = DataBoundViewHolder.create(parent, viewType);
        holder.binding.addOnRebindCallback(rebindCallback);
        return holder;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    private boolean hasChangedPayload(List payloads) {
        for (Object payload : payloads) {
            if (payload != UNCHANGED_PAYLOAD) {
                return true;
            }
        }
        return false;
    }

}
