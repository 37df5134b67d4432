/*
 * Feeds assistant command buttons to an autocomplete dropdown. The full list goes to ArrayAdapter
 * and is also kept as originalList, while getCount, getItem and getView read only displayedList.
 * getFilter hands this adapter and originalList to a new CommandButtonFilter, and rows are drawn
 * through a data-binding layout reused across recycled views.
 */
package com.weldatra.advodroid.assistantredux.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.assistantredux.models.ButtonItemModel;
import com.weldatra.advodroid.databinding.AssistantAutoCompleteItem;

import java.util.ArrayList;
import java.util.List;

public class AutoCompleteCommandsAdapter extends ArrayAdapter<ButtonItemModel> {

    /**
     * Starts empty, so getCount returns 0 and the dropdown shows no rows until displayedList is
     * filled.
     */
    public List displayedList = new ArrayList<>();
    /**
     * The same list reference given to the ArrayAdapter constructor.
     */
    public final List originalList;

    public AutoCompleteCommandsAdapter(Context context, List buttonItemModels) {
        super(context, 0, buttonItemModels);
        originalList = buttonItemModels;
    }

    @Override
    public int getCount() {
        return displayedList.size();
    }

    @Nullable
    @Override
    public ButtonItemModel getItem(int position) {
        // position must be below displayedList.size(); every entry must be a ButtonItemModel or
        // the cast throws.
        return (ButtonItemModel) displayedList.get(position);
    }

    @NonNull
    @Override
    public Filter getFilter() {
        // A new filter is built on each call.
        return new CommandButtonFilter(this, originalList);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        ButtonItemModel item = (ButtonItemModel) displayedList.get(position);
        AssistantAutoCompleteItem binding;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            binding = DataBindingUtil.inflate(inflater,
                    R.layout.assistant_command_auto_complete_item,
                    parent,
                    false);
            // The binding is stored as the root's tag so a recycled row can reuse it without
            // inflating again.
            binding.getRoot().setTag(binding);
        } else {
            // Assumes every convertView was produced by this method and so carries a binding tag.
            binding = (AssistantAutoCompleteItem) convertView.getTag();
        }

        binding.setItem(item);

        return binding.getRoot();
    }
}
