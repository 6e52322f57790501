/*
 * Supplies the key-set entry for SearchProductViewModel as a Dagger factory. Both get() and the
 * static provide() delegate to KeyModule.provide. create returns one shared instance that
 * InstanceHolder holds lazily.
 */
package com.selroren.app.ui.product.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata({"dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"})
@ScopeMetadata
public final class SearchProductViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    public static SearchProductViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return SearchProductViewModel_HiltModules.KeyModule.provide();
    }

    @Override // javax.inject.Provider
    public Boolean get() {
        return provide();
    }

    public static final class InstanceHolder {
        /**
         * Created on first access to InstanceHolder, and the JVM's class initialization makes that
         * thread-safe. The factory holds no state, so one instance serves every caller.
         */
        static final SearchProductViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchProductViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
