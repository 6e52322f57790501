/*
 * Supplies the Boolean entry for the view model key set through a factory that holds no state.
 * create returns one shared instance held in InstanceHolder. get boxes the result of
 * KeyModule.provide, which always returns true.
 */
package com.selroren.app.ui.product.detail.screens.search_stock;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata({"dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"})
@DaggerGenerated
@ScopeMetadata
public final class SearchProductStockViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    // The JVM initialises this holder class only when create first reads INSTANCE, and class
    // initialisation runs once, so a single instance is created lazily.
    public static final class InstanceHolder {
        static final SearchProductStockViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchProductStockViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static SearchProductStockViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return SearchProductStockViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        return Boolean.valueOf(provide());
    }
}
