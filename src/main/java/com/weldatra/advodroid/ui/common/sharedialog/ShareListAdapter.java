/*
 * Recycler adapter that shows one share row for each ShareDataModel and binds every row to its
 * model and to one shared action callback. It keeps the caller's list itself, so the item count
 * follows that list's current size.
 */
package com.weldatra.advodroid.ui.common.sharedialog;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.adapter.recycler.DataBoundAdapter;
import com.weldatra.advodroid.adapter.recycler.base.ActionCallback;
import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;
import com.weldatra.advodroid.databinding.ShareListRowBinding;
import com.weldatra.advodroid.ui.common.sharedialog.datamodels.ShareDataModel;

import java.util.List;

public class ShareListAdapter extends DataBoundAdapter<ShareListRowBinding> {
    public List<ShareDataModel> items;
    public ActionCallback actionCallback;


    public ShareListAdapter(List<ShareDataModel> shareDataModels, ActionCallback actionCallback) {
        super(R.layout.share_row);
        this.items = shareDataModels;
        this.actionCallback = actionCallback;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void bindItem(DataBoundViewHolder<ShareListRowBinding> holder, int position, List<Object> payloads) {

        // Payloads are ignored: every bind, partial ones included, sets the whole model and the
        // callback again.
        holder.binding.setModel(items.get(position));
        holder.binding.setCallback(actionCallback);


    }
}
