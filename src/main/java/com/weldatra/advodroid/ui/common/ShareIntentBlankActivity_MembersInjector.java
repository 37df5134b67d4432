/*
 * Fills ShareIntentBlankActivity's injected retrofitHelper field. The component builds this
 * injector through create, passing it a provider. Each injectMembers call asks that provider for a
 * value and assigns it directly to the field, so the field is set once per injection and not kept
 * in sync afterwards.
 */
package com.weldatra.advodroid.ui.common;

import com.weldatra.advodroid.api.retrofit.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ShareIntentBlankActivity_MembersInjector implements MembersInjector<ShareIntentBlankActivity> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public ShareIntentBlankActivity_MembersInjector(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  public static MembersInjector<ShareIntentBlankActivity> create(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new ShareIntentBlankActivity_MembersInjector(retrofitHelperProvider);
  }

  @Override
  public void injectMembers(ShareIntentBlankActivity instance) {
    injectRetrofitHelper(instance, retrofitHelperProvider.get());
  }

  @InjectedFieldSignature("com.weldatra.advodroid.ui.common.ShareIntentBlankActivity.retrofitHelper")
  public static void injectRetrofitHelper(ShareIntentBlankActivity instance, RetrofitHelper retrofitHelper) {
    instance.retrofitHelper = retrofitHelper;
  }
}
