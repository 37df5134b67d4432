/*
 * Entry-point interface installed in the singleton component; the component implements it, and
 * Hilt_WeldaTraApplication.injectOnce casts to it to inject the application's fields.
 */
package com.weldatra.advodroid;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WeldaTraApplication.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface WeldaTraApplication_GeneratedInjector {
  void injectApplication(WeldaTraApplication weldaTraApplication);
}
