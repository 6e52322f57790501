/*
 * Registers ForgetPasswordViewModel with Hilt's view model lookup through two nested Dagger
 * modules. BindsModule, installed in ViewModelComponent, adds the view model to a map of ViewModel
 * bindings keyed by its class. KeyModule, installed in ActivityRetainedComponent, adds the same
 * class key with the value true to the key-set map. The outer class only groups the two, and its
 * private constructor prevents instances.
 */
package com.selroren.app.ui.user.forget_password;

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

@OriginatingElement(topLevelClass = ForgetPasswordViewModel.class)
public final class ForgetPasswordViewModel_HiltModules {
    private ForgetPasswordViewModel_HiltModules() {
    }

    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public static abstract class BindsModule {
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @LazyClassKey(ForgetPasswordViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(ForgetPasswordViewModel viewModel);
    }

    @dagger.Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(ForgetPasswordViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            // The entry's key is the view model class, and this method returns only the constant
            // true as its value.
            return true;
        }
    }
}
