/*
 * Abstract data binding base that holds two EditText entries, an ImageButton for each and a
 * ConstraintLayout Group. A subclass finds these views and passes them to the constructor along
 * with the local field count.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class UrlEntryDataBinding extends ViewDataBinding {

    public final ImageButton clearTitleButton;

    public final ImageButton clearUrlButton;

    /**
     * A ConstraintLayout Group applies its visibility to every view it references.
     */
    public final Group titleContainer;

    public final EditText titleEntry;

    public final EditText urlEntry;

    public UrlEntryDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton clearTitleButton, ImageButton clearUrlButton, Group titleContainer,
            EditText titleEntry, EditText urlEntry) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearTitleButton = clearTitleButton;
        this.clearUrlButton = clearUrlButton;
        this.titleContainer = titleContainer;
        this.titleEntry = titleEntry;
        this.urlEntry = urlEntry;
    }
}
