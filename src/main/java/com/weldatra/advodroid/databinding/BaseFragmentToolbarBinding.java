/*
 * Abstract binding that exposes the four views of a toolbar layout as final fields set once by the
 * subclass constructor. They are the app bar layout, the toolbar inside it, its title text and a
 * program logo image.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseFragmentToolbarBinding extends ViewDataBinding {
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    public final android.widget.ImageView programLogo;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final TextView toolbarTitle;
    public BaseFragmentToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appBarLayout, android.widget.ImageView programLogo, androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.programLogo = programLogo;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }
}
