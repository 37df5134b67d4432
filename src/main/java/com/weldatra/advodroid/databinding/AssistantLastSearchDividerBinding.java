/*
 * Gives ViewBinding the DividerView held in rootView; that field is public and not final, so
 * getRoot returns whatever was last assigned.
 */
package com.weldatra.advodroid.databinding;

import androidx.viewbinding.ViewBinding;

import com.weldatra.advodroid.ui.common.DividerView;

public final class AssistantLastSearchDividerBinding implements ViewBinding {
  public DividerView rootView;

  @Override
  public DividerView getRoot() {
    return rootView;
  }
}
