/*
 * Supplies the key-set flag for BikiniCombineViewModel as a Dagger factory. create returns one
 * shared instance held in a nested holder class, get boxes the flag, and provide delegates to
 * KeyModule.provide, which returns true.
 */
package com.selroren.app.ui.product.combine.bikini;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata({"dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"})
@DaggerGenerated
public final class BikiniCombineViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    public static final class InstanceHolder {
        /**
         * The JVM initialises this field once, when InstanceHolder is first used, so every create
         * call returns the same object.
         */
        static final BikiniCombineViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BikiniCombineViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    @Override // javax.inject.Provider
    public Boolean get() {
        return Boolean.valueOf(provide());
    }

    public static BikiniCombineViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return BikiniCombineViewModel_HiltModules.KeyModule.provide();
    }
}
