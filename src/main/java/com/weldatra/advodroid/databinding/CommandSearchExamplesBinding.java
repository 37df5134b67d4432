/*
 * Declares the view references of the command search examples layout and static ways to inflate
 * it. inflate uses the default binding component. inflateBinding inflates with no parent and no
 * attach, then casts the result to this type.
 */
package com.weldatra.advodroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CommandSearchExamplesBinding extends ViewDataBinding {

    public final LinearLayout exampleContainer;
    public final LinearLayout examples;
    public final View searchPlacement;
    public final TextView title;

    public CommandSearchExamplesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout exampleContainer
        , LinearLayout examples
        , View searchPlacement
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.exampleContainer = exampleContainer;
        this.examples = examples;
        this.searchPlacement = searchPlacement;
        this.title = title;
    }
    public static CommandSearchExamplesBinding inflate(LayoutInflater inflater) {
        return inflateBinding(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CommandSearchExamplesBinding inflateBinding(LayoutInflater inflater, Object component) {
        // With a null parent and false, the returned root is not attached, so the caller must add
        // getRoot() to a view hierarchy.
        return (CommandSearchExamplesBinding) ViewDataBinding.inflateInternal(inflater,
                com.weldatra.advodroid.R.layout.command_search_examples, null, false, component);
    }

}
