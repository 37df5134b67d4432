/*
 * Keeps a list of models for a RecyclerView and binds each one into its row's data binding, while
 * the subclass supplies the layout for each position through the base adapter. Each mutator
 * changes the list and then sends the matching change notice, except setItems, which leaves
 * notification to the caller.
 */
package com.weldatra.advodroid.adapter.recycler;

import com.weldatra.advodroid.adapter.recycler.base.BaseDataBoundAdapter;
import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class MultiTypeDataBoundAdapter<T> extends BaseDataBoundAdapter {
    public List<T> items;

    public MultiTypeDataBoundAdapter() {
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Ignores the payloads and always sets the whole model under binding variable id 40, so a
     * layout without that variable does not receive the model.
     */
    @Override
    public void bindItem(DataBoundViewHolder holder, int position, List payloads) {
        // 40 is the data binding variable id of the item
        holder.binding.setVariable(40, items.get(position));
    }

    public void insertItem(int position, T model) {
        items.add(position, model);
        notifyItemInserted(position);
    }

    public void addItem(T model) {
        items.add(model);
        notifyItemInserted(items.size() - 1);
    }

    public List<T> getItems() {
        return items;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    /**
     * Removes only the first equal item and refreshes the whole list because the position is
     * unknown; an absent item leaves the list unchanged but still triggers the refresh.
     */
    public void removeItem(T item) {
        items.remove(item);
        notifyDataSetChanged();
    }

    /**
     * Replaces the element in place, so the size stays the same and a single row change is sent;
     * an out-of-range position throws before any notice.
     */
    public void replaceItem(int position, T item) {
        items.remove(position);
        items.add(position, item);
        notifyItemChanged(position);
    }

    /**
     * Refills the existing list without notifying, and a null argument throws only after the list
     * has already been cleared.
     */
    public void setItems(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    public void setItemsAndNotify(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

}
