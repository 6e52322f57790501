/*
 * Dagger factory for KeyModule's boolean entry: one shared instance, built lazily through
 * InstanceHolder, returns the boxed result of KeyModule.provide on each get.
 */
package com.selroren.core.ui.shared;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata({"dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"})
@DaggerGenerated
public final class EnvironmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    // The nested holder delays building INSTANCE until create first touches it, and JVM class
    // initialization runs that build once even under concurrent calls.
    public static final class InstanceHolder {
        static final EnvironmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EnvironmentViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static EnvironmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return EnvironmentViewModel_HiltModules.KeyModule.provide();
    }

    @Override // javax.inject.Provider
    public Boolean get() {
        // Boolean.valueOf returns the cached Boolean.TRUE instead of allocating a new object.
        return Boolean.valueOf(provide());
    }
}
