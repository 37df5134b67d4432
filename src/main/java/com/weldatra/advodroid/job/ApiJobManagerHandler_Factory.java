/*
 * Dagger factory that supplies ApiJobManagerHandler through its no-argument constructor. Every
 * get() or newInstance() call creates a fresh handler, while InstanceHolder keeps one shared
 * factory.
 */
package com.weldatra.advodroid.job;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiJobManagerHandler_Factory implements Factory<ApiJobManagerHandler> {
  @Override
  public ApiJobManagerHandler get() {
    return newInstance();
  }

  public static ApiJobManagerHandler newInstance() {
    return new ApiJobManagerHandler();
  }

  // Holder class, so the single factory instance is created only on first use.
  public static final class InstanceHolder {
    public static final ApiJobManagerHandler_Factory INSTANCE = new ApiJobManagerHandler_Factory();

    private InstanceHolder() {}
  }
}
