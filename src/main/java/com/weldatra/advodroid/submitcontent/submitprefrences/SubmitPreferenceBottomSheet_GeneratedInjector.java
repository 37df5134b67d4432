/*
 * Entry point in the fragment component. Hilt_SubmitPreferenceBottomSheet casts its component to
 * this type and calls inject to fill the bottom sheet's fields.
 */
package com.weldatra.advodroid.submitcontent.submitprefrences;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SubmitPreferenceBottomSheet.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SubmitPreferenceBottomSheet_GeneratedInjector {
  void inject(SubmitPreferenceBottomSheet submitPreferenceBottomSheet);
}
