/*
 * Registers CartScreenViewModel with Hilt in two steps. KeyModule marks its class key as present
 * in the activity-retained component, and BindsModule puts the injected instance into the
 * ViewModel map of the view model component under the same key.
 */
package com.selroren.feature.cart.ui;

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
    topLevelClass = CartScreenViewModel.class
)
public final class CartScreenViewModel_HiltModules {
  private CartScreenViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CartScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // What this method contributes is the map entry's key, the CartScreenViewModel class; the
      // constant true is that entry's value.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CartScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CartScreenViewModel vm);
  }
}
