/*
 * Registers CartWidgetsContentViewModel with Hilt's ViewModel map in two parts. BindsModule,
 * installed in ViewModelComponent, maps the class key to the instance as a ViewModel. KeyModule,
 * installed in ActivityRetainedComponent, adds the same class key to the key set.
 */
package com.selroren.feature.cart.ui.content.widgets;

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

@OriginatingElement(topLevelClass = CartWidgetsContentViewModel.class)
public final class CartWidgetsContentViewModel_HiltModules {

    @InstallIn({ViewModelComponent.class})
    @dagger.Module
    public static abstract class BindsModule {
        @Binds
        @IntoMap
        @HiltViewModelMap
        @LazyClassKey(CartWidgetsContentViewModel.class)
        public abstract ViewModel binds(CartWidgetsContentViewModel cartWidgetsContentViewModel);

        private BindsModule() {
        }
    }

    /**
     * Private, because the class only groups the two nested modules and is never instantiated.
     */
    private CartWidgetsContentViewModel_HiltModules() {
    }

    @InstallIn({ActivityRetainedComponent.class})
    @dagger.Module
    public static final class KeyModule {
        @Provides
        @HiltViewModelMap.KeySet
        @IntoMap
        @LazyClassKey(CartWidgetsContentViewModel.class)
        public static boolean provide() {
            // Only the key's presence in the set matters, so the value is the constant true.
            return true;
        }

        private KeyModule() {
        }
    }
}
