/*
 * Lets implementers hook into data binding; by default, interceptBinding only forwards to
 * prepareBinding, which does nothing.
 */
package com.weldatra.advodroid.assistantredux;

import androidx.databinding.ViewDataBinding;

public interface BindingInterceptor<T> {
    default void prepareBinding(ViewDataBinding binding) {}

    default void interceptBinding(ViewDataBinding binding, int bindingVariable, Object modelObject) {
        prepareBinding(binding);
    }
}
