/*
 * Creates PermissionDialogClickHandler from a dialog and two click listeners, taking a fresh value
 * from each provider on every get.
 */
package com.weldatra.advodroid.ui.common.permission;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PermissionDialogClickHandler_Factory implements Factory<PermissionDialogClickHandler> {
  public Provider<AlertDialog> dialogProvider;

  public Provider<DialogInterface.OnClickListener> listenerProvider;

  public Provider<DialogInterface.OnClickListener> listener1Provider;

  @Override
  public PermissionDialogClickHandler get() {
    // Both listener providers have the same type, so only their order tells them apart.
    // listenerProvider fills the second constructor argument and listener1Provider the third.
    return newInstance(dialogProvider.get(), listenerProvider.get(), listener1Provider.get());
  }

  public static PermissionDialogClickHandler newInstance(AlertDialog dialog,
      DialogInterface.OnClickListener listener, DialogInterface.OnClickListener listener1) {
    return new PermissionDialogClickHandler(dialog, listener, listener1);
  }
}
