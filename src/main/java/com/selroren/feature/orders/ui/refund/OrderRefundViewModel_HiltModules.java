/*
 * Declares the two Hilt modules that make OrderRefundViewModel available to Hilt's view model
 * lookup. Both modules key their map entries by the same class, so the key-set entry and the bound
 * instance stay in step.
 */
package com.selroren.feature.orders.ui.refund;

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
    topLevelClass = OrderRefundViewModel.class
)
public final class OrderRefundViewModel_HiltModules {
  private OrderRefundViewModel_HiltModules() {
  }

  /**
   * Installed in ActivityRetainedComponent, it adds the value true under the view model's class
   * key into the key-set map, which marks this class as one Hilt can provide.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OrderRefundViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  /**
   * Installed in ViewModelComponent, it binds the injected OrderRefundViewModel into the view
   * model map under the same class key as the key set.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OrderRefundViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OrderRefundViewModel vm);
  }
}
