/*
 * RecyclerView adapter that shows one row per ProgramDataModel, using the program_list_row layout
 * through the DataBoundAdapter base. bindItem puts the row's model and the shared click callback
 * into the row binding. It then colors the title text and its trailing arrow with the login
 * primary color. The row count is simply the size of the list given to the constructor.
 */
package com.weldatra.advodroid.login.programlist;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.adapter.recycler.DataBoundAdapter;
import com.weldatra.advodroid.adapter.recycler.base.ActionCallback;
import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;
import com.weldatra.advodroid.databinding.ProgramListRowBinding;
import com.weldatra.advodroid.login.programlist.datamodels.ProgramDataModel;
import com.weldatra.advodroid.util.ui.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class ProgramListAdapter extends DataBoundAdapter<ProgramListRowBinding> {

    /**
     * The constructor replaces this with the caller's list. That list is kept by reference, not
     * copied, so changes made to it elsewhere show up here.
     */
    public List<ProgramDataModel> items = new ArrayList<>();
    public ActionCallback actionCallback;

    public ProgramListAdapter(ActionCallback rowClickAction, List<ProgramDataModel> list) {
        super(R.layout.program_list_row);
        this.actionCallback = rowClickAction;
        items = list;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void bindItem(DataBoundViewHolder<ProgramListRowBinding> holder, int position, List<Object> payloads) {
        // Every row gets the same callback. The bound model carries the position that tells the
        // callback which program was clicked.
        holder.binding.setDataModel(items.get(position));
        holder.binding.setActionCallback(actionCallback);

        styleRowArrow(holder);
    }

    public void styleRowArrow(DataBoundViewHolder<ProgramListRowBinding> holder) {
        holder.binding.titleText.setTextColor(ContextCompat.getColor(WeldaTraApplication.getInstance(), R.color.color_login_primary));

        // Fetched and tinted again on each bind, then placed at the end side of the title: the
        // right side in left-to-right layouts.
        Drawable drawable = ContextCompat.getDrawable(WeldaTraApplication.getInstance(), R.drawable.program_list_right_arrow);
        UIUtil.tintDrawable(drawable, ContextCompat.getColor(WeldaTraApplication.getInstance(), R.color.color_login_primary));
        holder.binding.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
    }
}
