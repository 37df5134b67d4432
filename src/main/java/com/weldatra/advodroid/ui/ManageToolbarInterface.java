/*
 * Contract for screens that set a toolbar's title and app bar elevation.
 */
package com.weldatra.advodroid.ui;

import androidx.appcompat.widget.Toolbar;

public interface ManageToolbarInterface {

    /**
     * Configure the toolbar
     */
    void configure(Toolbar toolbar, String title, boolean elevateAppBar);

}
