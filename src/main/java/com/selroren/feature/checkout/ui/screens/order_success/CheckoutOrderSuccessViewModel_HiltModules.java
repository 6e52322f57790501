/*
 * Registers CheckoutOrderSuccessViewModel with Hilt through two map entries keyed by its class.
 * BindsModule, installed in the ViewModelComponent, maps the class to the view model as a
 * ViewModel. KeyModule, installed in the ActivityRetainedComponent, adds the class to the
 * HiltViewModelMap key set.
 */
package com.selroren.feature.checkout.ui.screens.order_success;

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
    topLevelClass = CheckoutOrderSuccessViewModel.class
)
public final class CheckoutOrderSuccessViewModel_HiltModules {
  private CheckoutOrderSuccessViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CheckoutOrderSuccessViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CheckoutOrderSuccessViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true; the entry's key carries the information, and the boolean only
     * fills the map slot.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CheckoutOrderSuccessViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
