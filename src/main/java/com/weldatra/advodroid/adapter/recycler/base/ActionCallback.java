package com.weldatra.advodroid.adapter.recycler.base;

import androidx.databinding.BaseObservable;

/**
 * T plays no part in onAction, which accepts any BaseObservable.
 */
public interface ActionCallback<T extends BaseObservable> {
    public void onAction(BaseObservable model);
}
