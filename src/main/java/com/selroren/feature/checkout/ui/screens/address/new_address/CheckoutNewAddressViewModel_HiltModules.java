/*
 * Registers CheckoutNewAddressViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule, installed in ViewModelComponent, adds the view model to the HiltViewModelMap
 * multibinding keyed by its class. KeyModule, installed in ActivityRetainedComponent, adds the
 * same class key to the HiltViewModelMap.KeySet map. Both entries share the same key.
 */
package com.selroren.feature.checkout.ui.screens.address.new_address;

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

@OriginatingElement(
    topLevelClass = CheckoutNewAddressViewModel.class
)
public final class CheckoutNewAddressViewModel_HiltModules {
  private CheckoutNewAddressViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CheckoutNewAddressViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CheckoutNewAddressViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CheckoutNewAddressViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value carries no information; the entry only records that the class key is present.
      return true;
    }
  }
}
