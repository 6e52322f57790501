/*
 * Registers HelpScreenViewModel with Hilt's view model lookup in two parts. BindsModule, in
 * ViewModelComponent, puts the view model into the ViewModel binding map. KeyModule, in
 * ActivityRetainedComponent, adds its key to a key set. Both key on the class through
 * LazyClassKey, whose names are held by the matching LazyMapKey classes.
 */
package com.selroren.app.ui.more.screens.help;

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

@OriginatingElement(topLevelClass = HelpScreenViewModel.class)
public final class HelpScreenViewModel_HiltModules {

    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @LazyClassKey(HelpScreenViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(HelpScreenViewModel viewModel);
    }

    @dagger.Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(HelpScreenViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            // The constant true is what the key set stores for HelpScreenViewModel.
            return true;
        }
    }

    /**
     * Private constructor; the class only groups the two modules.
     */
    private HelpScreenViewModel_HiltModules() {
    }
}
