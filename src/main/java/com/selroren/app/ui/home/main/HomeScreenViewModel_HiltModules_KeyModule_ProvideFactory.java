/*
 * Supplies the Boolean key-set entry by delegating to KeyModule.provide, so get always returns
 * true. create hands out one shared instance kept in a nested holder class, which the JVM
 * initializes only on first access.
 */
package com.selroren.app.ui.home.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class HomeScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        // The primitive returned by provide is autoboxed into a Boolean here.
        return provide();
    }

    public static HomeScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return HomeScreenViewModel_HiltModules.KeyModule.provide();
    }

    /**
     * INSTANCE is created once, and thread-safely, when create first touches this class.
     */
    public static final class InstanceHolder {
        static final HomeScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeScreenViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
