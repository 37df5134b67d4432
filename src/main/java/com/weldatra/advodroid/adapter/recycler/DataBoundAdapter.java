package com.weldatra.advodroid.adapter.recycler;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.adapter.recycler.base.BaseDataBoundAdapter;

/**
 * A RecyclerView adapter that uses Data Binding with a single item layout.
 */
public abstract class DataBoundAdapter<T extends ViewDataBinding> extends BaseDataBoundAdapter<T> {

    /**
     * Every position returns this one id, so all rows share a single view type.
     */
    public final int layoutId;

    public DataBoundAdapter(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
    }


    @Override
    public int getItemLayoutId(int position) {
        return layoutId;
    }

}
