/*
 * Binds each paged item to its data-bound holder by setting binding variable 40, only on full
 * binds or when the change carries the partial marker. The item count is zero while no list has
 * been submitted.
 */
package com.weldatra.advodroid.activityfeed.paging;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;

import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;

import java.util.List;

public abstract class MultiTypeDataBoundPagingAdapter<T, V extends ViewDataBinding> extends BaseDataBoundPagingAdapter<T, V> {

    public MultiTypeDataBoundPagingAdapter(DiffUtil.ItemCallback<T> diffUtilCallback) {
        super(diffUtilCallback);
    }

    @Override
    public int getItemCount() {
        return getCurrentList() != null ? getCurrentList().size() : 0;
    }


    @Override
    public void onPartialBind(DataBoundViewHolder<V> holder, int position, List<Object> payloads) {
        // DiffCallbackBaseCardModel sends its markers wrapped in one list, so the first payload is
        // unwrapped before checking.
        if (!payloads.isEmpty() && payloads.get(0) instanceof  List) {
            payloads = (List<Object>) payloads.get(0);
        }

        // Example: [partial] or [partial, full] sets the item again; [full] alone leaves the
        // binding as it is.
        if (payloads.isEmpty() || payloads.contains(DiffCallbackBaseCardModel.partialChangePayload)) {
            holder.binding.setVariable(40, getItem(position));
        }
    }
}
