/*
 * Registers HomeScreenViewModel with Hilt's view-model lookup through two modules. The binds
 * module, installed in ViewModelComponent, adds the view model to the map of ViewModels keyed by
 * its class. The key module, installed in ActivityRetainedComponent, adds the same class key with
 * a true value to the HiltViewModelMap key set.
 */
package com.selroren.app.ui.home.main;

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
        topLevelClass = HomeScreenViewModel.class
)
public final class HomeScreenViewModel_HiltModules {
    /**
     * Private and empty; the class only groups the two nested modules.
     */
    private HomeScreenViewModel_HiltModules() {
    }

    @Module
    @InstallIn({ViewModelComponent.class})
    public abstract static class BindsModule {
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @HiltViewModelMap
        @LazyClassKey(HomeScreenViewModel.class)
        public abstract ViewModel binds(HomeScreenViewModel vm);
    }

    @Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(HomeScreenViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {

            return true;
        }
    }
}
