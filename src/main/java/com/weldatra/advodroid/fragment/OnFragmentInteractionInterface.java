/*
 * A one-method contract a host activity can call on a fragment to reach its toolbar.
 */
package com.weldatra.advodroid.fragment;

import androidx.appcompat.widget.Toolbar;

/**
 * A fragment that brings its own toolbar for the hosting activity to use.
 */
public interface OnFragmentInteractionInterface {
    Toolbar getToolbar();
}
