/*
 * Registers SearchProductStockViewModel with Hilt's view model lookup through two modules.
 * KeyModule adds the class to the key set in the activity-retained component. BindsModule maps the
 * same class key to the view model instance in the view model component. Both entries use
 * SearchProductStockViewModel.class as their lazy key.
 */
package com.selroren.app.ui.product.detail.screens.search_stock;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
        topLevelClass = SearchProductStockViewModel.class
)
public final class SearchProductStockViewModel_HiltModules {
    /**
     * The constructor is private because the outer class only groups the two nested modules.
     */
    private SearchProductStockViewModel_HiltModules() {
    }

    @Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(SearchProductStockViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            // The value itself carries no meaning; the presence of the entry under the class key
            // is what marks the view model.
            return true;
        }
    }

    @Module
    @InstallIn({ViewModelComponent.class})
    public static abstract class BindsModule {
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @LazyClassKey(SearchProductStockViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(SearchProductStockViewModel vm);
    }
}
