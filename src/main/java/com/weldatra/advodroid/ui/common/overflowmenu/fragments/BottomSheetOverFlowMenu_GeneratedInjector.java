/*
 * Entry point installed in the fragment component; the fragment's base class casts its component
 * to this type and calls inject to fill the fragment's fields.
 */
package com.weldatra.advodroid.ui.common.overflowmenu.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = BottomSheetOverFlowMenu.class
)
@GeneratedEntryPoint
public interface BottomSheetOverFlowMenu_GeneratedInjector {
  void inject(BottomSheetOverFlowMenu bottomSheetOverFlowMenu);
}
