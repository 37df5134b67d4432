/*
 * Shows assistant cards, taking each card's layout from its layoutId. After the base binding, an
 * optional BindingInterceptor receives the binding, the position and the item.
 */
package com.weldatra.advodroid.assistantredux.adapter;

import com.weldatra.advodroid.adapter.recycler.MultiTypeDataBoundAdapter;
import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;
import com.weldatra.advodroid.assistantredux.BindingInterceptor;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel;

import java.util.List;

/**
 * The assistant landing cards, each drawn with its own layout; the interceptor gets every binding
 * to add what the cards need (the actions handler).
 */
public class AssistantLandingAdapter<T> extends MultiTypeDataBoundAdapter<Object> {

    private BindingInterceptor<T> bindingInterceptor;

    public void setBindingInterceptor(BindingInterceptor<T> bindingInterceptor) {
        this.bindingInterceptor = bindingInterceptor;
    }

    /**
     * Replaces the cards and redraws the list.
     */
    @Override
    public void setItems(List<Object> items) {
        setItemsAndNotify(items);
    }

    @Override
    public int getItemLayoutId(int position) {
        // Every item must be a BaseAssistantCardModel; anything else fails this cast with a
        // ClassCastException.
        return ((BaseAssistantCardModel) getItem(position)).layoutId;
    }

    @Override
    public void bindItem(DataBoundViewHolder holder, int position, List payloads) {
        super.bindItem(holder, position, payloads);
        // With no interceptor set, rows get only the base binding. An interceptor set later
        // applies only to rows bound from then on.
        if (bindingInterceptor != null) {
            bindingInterceptor.interceptBinding(holder.binding, position, getItem(position));
        }
    }
}
