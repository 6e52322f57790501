/*
 * Supplies the Boolean for KeyModule's key-set entry. create always returns the single shared
 * instance held by InstanceHolder, which is built when that holder class is first loaded. get
 * boxes the result of KeyModule.provide, and that result is always true.
 */
package com.selroren.feature.cart.ui.shared_carts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata({"dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"})
public final class SharedCartsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    public static final class InstanceHolder {
        static final SharedCartsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SharedCartsViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    @Override
    public Boolean get() {
        return Boolean.valueOf(provide());
    }

    public static SharedCartsViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return SharedCartsViewModel_HiltModules.KeyModule.provide();
    }
}
