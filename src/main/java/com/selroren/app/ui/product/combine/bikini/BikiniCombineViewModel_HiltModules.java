/*
 * Declares the two Hilt modules that register BikiniCombineViewModel for Hilt's view-model lookup.
 * BindsModule binds the instance into a map of ViewModel keyed by its class inside the
 * ViewModelComponent. KeyModule adds the same class key, with the value true, to a key set in the
 * ActivityRetainedComponent. Both modules and the outer class have private constructors, so none
 * of them is instantiated directly.
 */
package com.selroren.app.ui.product.combine.bikini;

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

@OriginatingElement(topLevelClass = BikiniCombineViewModel.class)
public final class BikiniCombineViewModel_HiltModules {

    @InstallIn({ViewModelComponent.class})
    @dagger.Module
    public static abstract class BindsModule {
        @Binds
        @LazyClassKey(BikiniCombineViewModel.class)
        @IntoMap
        @HiltViewModelMap
        public abstract ViewModel binds(BikiniCombineViewModel bikiniCombineViewModel);

        private BindsModule() {
        }
    }

    @InstallIn({ActivityRetainedComponent.class})
    @dagger.Module
    public static final class KeyModule {
        @LazyClassKey(BikiniCombineViewModel.class)
        @Provides
        @IntoMap
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            return true;
        }

        private KeyModule() {
        }
    }

    private BikiniCombineViewModel_HiltModules() {
    }
}
