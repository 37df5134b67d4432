/*
 * Paging adapter for assistant card models. Each item's layoutId serves as its view type, and a
 * loading layout stands in for null placeholders. Items are compared with
 * DiffCallbackBaseAssistantCardModel. After each partial bind, an optional BindingInterceptor sees
 * the binding, and the item position is written into the binding's position variable.
 */
package com.weldatra.advodroid.assistant;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.activityfeed.paging.MultiTypeDataBoundPagingAdapter;
import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;
import com.weldatra.advodroid.assistantredux.BindingInterceptor;
import com.weldatra.advodroid.assistantredux.adapter.DiffCallbackBaseAssistantCardModel;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel;

import java.util.List;

public class AssistantPagedListAddapter extends MultiTypeDataBoundPagingAdapter<BaseAssistantCardModel, ViewDataBinding> {

    /**
     * Static, so one diff callback instance is shared by every adapter of this class.
     */
    public static final DiffUtil.ItemCallback diffCallback = new DiffCallbackBaseAssistantCardModel<>();
    public BindingInterceptor bindingInterceptor;

    public AssistantPagedListAddapter() {
        super(diffCallback);
    }

    @Override
    public void onPartialBind(DataBoundViewHolder holder, int position, List payloads) {
        super.onPartialBind(holder, position, payloads);
        // The interceptor is optional. It runs after the base partial bind and receives the
        // binding, the position and the item at that position, which may be null.
        if (bindingInterceptor != null) {
            bindingInterceptor.interceptBinding(holder.binding, position, getItem(position));
        }
        // Set on every partial bind, so the layout's position variable follows the holder's
        // current position. Data binding ignores the call for layouts without that variable.
        holder.binding.setVariable(BR.position, position);
    }

    @Override
    public int getItemType(int position) {
        // A null item is a paging placeholder that has not loaded yet, so it gets the loading
        // layout instead of a card layout.
        if (getItem(position) != null) {
            return getItem(position).layoutId;
        } else {
            return R.layout.assistant_landing_loading;
        }
    }

    public boolean hasItems() {
        // A null current list counts as no items.
        return getCurrentList() != null && !getCurrentList().isEmpty();
    }

    public void setBindingInterceptor(BindingInterceptor bindingInterceptor) {
        this.bindingInterceptor = bindingInterceptor;
    }
}
