/*
 * Factory<Boolean> for the KeyModule key-set entry. create returns one shared instance, and get
 * boxes the result of KeyModule.provide, which is true. It needs no providers because the value
 * has no dependencies.
 */
package com.selroren.app.ui.more.screens.help;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class HelpDetailScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    public static final class InstanceHolder {
        /**
         * Built the first time InstanceHolder is touched, through create, following JVM class
         * initialisation rules. Every caller gets this same object.
         */
        static final HelpDetailScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HelpDetailScreenViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static HelpDetailScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        // Delegates to the module method, so the value is defined only in KeyModule.provide.
        return HelpDetailScreenViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        // Boxes the primitive true for the Factory<Boolean> contract.
        return Boolean.valueOf(provide());
    }
}
