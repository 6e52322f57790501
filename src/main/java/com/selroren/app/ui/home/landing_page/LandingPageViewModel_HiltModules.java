/*
 * Holds two Hilt modules keyed by the LandingPageViewModel class. BindsModule, installed in
 * ViewModelComponent, binds the view model into the HiltViewModelMap of ViewModels. KeyModule,
 * installed in ActivityRetainedComponent, puts true under the same class key in the map marked
 * HiltViewModelMap.KeySet. Both entries must name the same class for the key and the binding to
 * line up.
 */
package com.selroren.app.ui.home.landing_page;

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

@OriginatingElement(topLevelClass = LandingPageViewModel.class)
public final class LandingPageViewModel_HiltModules {

    @InstallIn({ViewModelComponent.class})
    @Module
    public static abstract class BindsModule {
        private BindsModule() {
        }

        @LazyClassKey(LandingPageViewModel.class)
        @Binds
        @HiltViewModelMap
        @IntoMap
        public abstract ViewModel binds(LandingPageViewModel landingPageViewModel);
    }

    @InstallIn({ActivityRetainedComponent.class})
    @Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @LazyClassKey(LandingPageViewModel.class)
        @HiltViewModelMap.KeySet
        @Provides
        @IntoMap
        public static boolean provide() {
            return true;
        }
    }

    /**
     * The private constructor leaves the outer class only as a holder for the two nested modules.
     */
    private LandingPageViewModel_HiltModules() {
    }
}
