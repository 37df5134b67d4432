package com.weldatra.advodroid.adapter.recycler.base;

import androidx.databinding.BaseObservable;

/**
 * onAction receives the row's model, of type T.
 */
public interface ActionCallback<T extends BaseObservable> {
    public void onAction(T model);
}
