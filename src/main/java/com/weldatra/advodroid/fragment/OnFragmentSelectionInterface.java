/*
 * A one-method contract through which a pager reports page visibility to a fragment.
 */
package com.weldatra.advodroid.fragment;

/**
 * A pager fragment that is told when its page becomes visible or hidden.
 */
public interface OnFragmentSelectionInterface {
    void onFragmentSelected(boolean isSelected);
}
