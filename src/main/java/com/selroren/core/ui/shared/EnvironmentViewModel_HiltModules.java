/*
 * Registers EnvironmentViewModel with Hilt's view-model map in two parts. BindsModule, installed
 * in the ViewModelComponent, binds the instance into the map under the EnvironmentViewModel class
 * key. KeyModule, installed in the ActivityRetainedComponent, adds an entry under the same class
 * key to the key set.
 */
package com.selroren.core.ui.shared;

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

@OriginatingElement(topLevelClass = EnvironmentViewModel.class)
public final class EnvironmentViewModel_HiltModules {

    @Module
    @InstallIn({ViewModelComponent.class})
    public static abstract class BindsModule {
        // The private constructor keeps this holder of binding declarations from being
        // instantiated.
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @LazyClassKey(EnvironmentViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(EnvironmentViewModel environmentViewModel);
    }

    @Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(EnvironmentViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            // The stored value is the constant true; the map entry's key is the class given in
            // LazyClassKey.
            return true;
        }
    }

    private EnvironmentViewModel_HiltModules() {
    }
}
