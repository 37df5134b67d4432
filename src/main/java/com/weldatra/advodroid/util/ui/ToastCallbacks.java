/*
 * Casts any object to Toast.Callback; null passes through, and an object of another type throws
 * ClassCastException.
 */
package com.weldatra.advodroid.util.ui;

import android.widget.Toast;

public abstract class ToastCallbacks {

  public static Toast.Callback asCallback(Object value) {
    return (Toast.Callback) value;
  }

}
