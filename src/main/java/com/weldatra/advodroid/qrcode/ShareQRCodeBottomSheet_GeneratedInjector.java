/*
 * Declares the one method, installed in the fragment component, that
 * Hilt_ShareQRCodeBottomSheet.inject() calls after casting its component to this type.
 */
package com.weldatra.advodroid.qrcode;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = ShareQRCodeBottomSheet.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface ShareQRCodeBottomSheet_GeneratedInjector {
    void injectShareQRCodeBottomSheet(ShareQRCodeBottomSheet shareQRCodeBottomSheet);
}
