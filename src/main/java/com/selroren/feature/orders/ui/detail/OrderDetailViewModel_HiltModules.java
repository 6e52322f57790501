/*
 * Groups the two Hilt modules that register OrderDetailViewModel. KeyModule puts its class key
 * into the activity-retained key set. BindsModule maps the same class key to the view model in
 * each view model component. Because both use the same lazy class key, the key set and the map
 * stay in step.
 */
package com.selroren.feature.orders.ui.detail;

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
    topLevelClass = OrderDetailViewModel.class
)
public final class OrderDetailViewModel_HiltModules {
  /**
   * Private constructor: the class only groups the nested modules and is not instantiated.
   */
  private OrderDetailViewModel_HiltModules() {
  }

  /**
   * Registers {@link OrderDetailViewModel} in the Hilt view model key set.
   */
  @dagger.Module
  @InstallIn(
      ActivityRetainedComponent.class
  )
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OrderDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value itself carries no meaning; what counts is that the class key is present in the
      // key set.
      return true;
    }
  }

  /**
   * Binds {@link OrderDetailViewModel} into the Hilt view model map.
   */
  @dagger.Module
  @InstallIn(
      ViewModelComponent.class
  )
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OrderDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OrderDetailViewModel vm);
  }
}
