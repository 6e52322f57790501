/*
 * Registers OrdersViewModel with Hilt through two modules. KeyModule adds the view model's class
 * key to a key set in the activity-retained component. BindsModule maps the same key to the bound
 * OrdersViewModel in the view model component, so Hilt's view model factory can find and build it.
 */
package com.selroren.feature.orders.ui.list;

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

@OriginatingElement(topLevelClass = OrdersViewModel.class)
public final class OrdersViewModel_HiltModules {

    @dagger.Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
        @Provides
        @LazyClassKey(OrdersViewModel.class)
        @IntoMap
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            return true;
        }

        private KeyModule() {
        }
    }

    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public static abstract class BindsModule {
        @LazyClassKey(OrdersViewModel.class)
        @IntoMap
        @Binds
        @HiltViewModelMap
        public abstract ViewModel binds(OrdersViewModel viewModel);

        private BindsModule() {
        }
    }

    private OrdersViewModel_HiltModules() {
    }
}
