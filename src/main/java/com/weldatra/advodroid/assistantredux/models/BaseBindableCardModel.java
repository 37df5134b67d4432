/*
 * Root of the card models, holding the card's bindable row list, an optional list-update callback
 * and the layout id for each row.
 */
package com.weldatra.advodroid.assistantredux.models;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.ListUpdateCallback;

public class BaseBindableCardModel<T> {

    public ObservableArrayList items = new ObservableArrayList();

    public ListUpdateCallback updateCallback;

    public int itemLayoutId;

}
