/*
 * Paged RecyclerView adapter over data-bound view holders that routes binds through onPartialBind
 * and lets RecyclerView schedule data binding rebinds. Every holder gets rebindCallback; when a
 * binding wants to rebind itself while attached and outside a layout pass, the callback cancels it
 * and calls notifyItemChanged with payloadMarker instead. The payload overload of onBindViewHolder
 * then skips onPartialBind when only markers arrived and just runs the pending bindings.
 */
package com.weldatra.advodroid.activityfeed.paging;

import android.view.ViewGroup;

import androidx.databinding.OnRebindCallback;
import androidx.databinding.ViewDataBinding;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;

import java.util.List;

public abstract class BaseDataBoundPagingAdapter<V, T extends ViewDataBinding> extends PagedListAdapter<V, DataBoundViewHolder<T>> {
  /**
   * Compared by reference in hasChangePayload, so only this exact object counts as a rebind
   * marker.
   */
  public static final Object payloadMarker = new Object();

  public RecyclerView recyclerView;

  public BaseDataBoundPagingAdapter(final DiffUtil.ItemCallback<V> diffCallback) {
    super(diffCallback);
  }

  public final OnRebindCallback rebindCallback = new OnRebindCallback() {
    @Override
    public boolean onPreBind(final ViewDataBinding binding) {
      // Returning true lets the binding update right away, because there is no RecyclerView to
      // notify or notifying during layout is not allowed.
      if (recyclerView == null || recyclerView.isComputingLayout()) return true;

      int position = recyclerView.getChildAdapterPosition(binding.getRoot());
      // A view with no adapter position cannot be notified, so it also rebinds in place.
      if (position == RecyclerView.NO_POSITION) return true;

      notifyItemChanged(position, payloadMarker);
      // Returning false cancels this rebind; the notify above brings it back through
      // onBindViewHolder.
      return false;
    }
  };

  @Override
  public final int getItemViewType(int position) {
    return this.getItemType(position);
  }

  public abstract int getItemType(final int position);

  @Override
  public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
    this.recyclerView = recyclerView;
  }

  @Override
  public void onDetachedFromRecyclerView(final RecyclerView recyclerView) {
    this.recyclerView = null;
  }

  public final boolean hasChangePayload(final List<Object> payloads) {
    // For [marker] or [] the result is false; for [marker, other] it is true because one payload
    // is not the marker.
    for (Object payload : payloads) {
      if (payload != payloadMarker) return true;
    }
    return false;
  }

  @Override
  public DataBoundViewHolder<T> onCreateViewHolder(final ViewGroup parent, final int viewType) {
    DataBoundViewHolder<T> viewHolder = DataBoundViewHolder.create(parent, viewType);
    viewHolder.binding.addOnRebindCallback(rebindCallback);
    return viewHolder;
  }

  @Override
  public final void onBindViewHolder(final DataBoundViewHolder<T> holder, final int position) {
    // RecyclerView calls the payload overload, which is overridden below and never delegates here.
    throw new IllegalArgumentException("just overridden to make final.");
  }

  @Override
  public final void onBindViewHolder(final DataBoundViewHolder<T> holder, final int position, final List<Object> payloads) {
    // An empty payload list means a full bind, so onPartialBind runs; a list of only markers skips
    // it.
    if (payloads.isEmpty() || this.hasChangePayload(payloads)) {
      this.onPartialBind(holder, position, payloads);
    }
    // Runs even when onPartialBind was skipped, so a rebind deferred through the marker is applied
    // now.
    holder.binding.executePendingBindings();
  }

  public abstract void onPartialBind(final DataBoundViewHolder<T> holder, final int position, final List<Object> payloads);

}
