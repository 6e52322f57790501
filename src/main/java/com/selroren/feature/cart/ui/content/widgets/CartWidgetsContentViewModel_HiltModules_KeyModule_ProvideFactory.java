/*
 * Serves KeyModule's key-set entry through a single shared Factory. create returns the one
 * InstanceHolder instance, and get boxes the result of KeyModule.provide, which is always true.
 */
package com.selroren.feature.cart.ui.content.widgets;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata({"dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"})
@DaggerGenerated
public final class CartWidgetsContentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override // javax.inject.Provider
    public Boolean get() {
        return Boolean.valueOf(provide());
    }

    public static CartWidgetsContentViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return CartWidgetsContentViewModel_HiltModules.KeyModule.provide();
    }

    // Holder idiom: INSTANCE is built when the holder class is first initialized, which the JVM
    // does once and under its own locking.
    public static final class InstanceHolder {
        static final CartWidgetsContentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CartWidgetsContentViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
