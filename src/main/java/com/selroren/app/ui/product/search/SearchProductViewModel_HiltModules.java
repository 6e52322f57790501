/*
 * Registers SearchProductViewModel with Hilt's view model lookup through two Dagger modules. One
 * module is installed in the view model component and binds the concrete class into the view model
 * map under its class key. The other is installed in the activity-retained component and adds that
 * same class key to the key set with the value true.
 */
package com.selroren.app.ui.product.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(topLevelClass = SearchProductViewModel.class)
public final class SearchProductViewModel_HiltModules {

    @dagger.Module
    @InstallIn({ViewModelComponent.class})
    public abstract static class BindsModule {
        // The private constructors here, in KeyModule and in the outer class keep these holders
        // from being instantiated.
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @LazyClassKey(SearchProductViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(SearchProductViewModel vm);
    }

    @dagger.Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(SearchProductViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            // A constant value; the class key, not this boolean, tells one key-set entry from
            // another.
            return true;
        }
    }

    private SearchProductViewModel_HiltModules() {
    }
}
