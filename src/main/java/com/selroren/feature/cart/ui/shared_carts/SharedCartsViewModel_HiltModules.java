/*
 * Registers SharedCartsViewModel with Hilt's view model lookup through two modules. BindsModule is
 * installed in ViewModelComponent and puts the injected view model into the HiltViewModelMap,
 * keyed by its class. KeyModule is installed in ActivityRetainedComponent and adds the same class
 * key to the map's key set with the value true. Both private constructors stop the holder and the
 * modules from being instantiated.
 */
package com.selroren.feature.cart.ui.shared_carts;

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

@OriginatingElement(topLevelClass = SharedCartsViewModel.class)
public final class SharedCartsViewModel_HiltModules {

    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public static abstract class BindsModule {
        @LazyClassKey(SharedCartsViewModel.class)
        @Binds
        @HiltViewModelMap
        @IntoMap
        public abstract ViewModel binds(SharedCartsViewModel cartsViewModel);

        private BindsModule() {
        }
    }

    @dagger.Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
        @LazyClassKey(SharedCartsViewModel.class)
        @Provides
        @IntoMap
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            // Returns a constant, so the information in this entry is carried by its class key.
            return true;
        }

        private KeyModule() {
        }
    }

    private SharedCartsViewModel_HiltModules() {
    }
}
