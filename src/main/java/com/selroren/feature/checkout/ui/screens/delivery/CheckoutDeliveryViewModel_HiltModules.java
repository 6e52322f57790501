/*
 * Registers CheckoutDeliveryViewModel with Hilt's view model lookup through two modules keyed by
 * the same class. KeyModule, installed in the activity-retained component, adds a key-set entry.
 * BindsModule, installed in the view model component, maps that key to the concrete instance as a
 * ViewModel.
 */
package com.selroren.feature.checkout.ui.screens.delivery;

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
    topLevelClass = CheckoutDeliveryViewModel.class
)
public final class CheckoutDeliveryViewModel_HiltModules {
  /**
   * This private constructor, and those of the nested modules, keep these holders from being
   * instantiated; they are used only through their annotations and their static or abstract
   * members.
   */
  private CheckoutDeliveryViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CheckoutDeliveryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CheckoutDeliveryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CheckoutDeliveryViewModel viewModel);
  }
}
