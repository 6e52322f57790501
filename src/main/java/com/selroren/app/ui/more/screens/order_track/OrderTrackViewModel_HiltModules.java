/*
 * Registers OrderTrackViewModel with Hilt in two halves: BindsModule, installed in
 * ViewModelComponent, puts the view model into the ViewModel map under its class key, and
 * KeyModule, installed in ActivityRetainedComponent, adds that same class key to the key set with
 * the value true.
 */
package com.selroren.app.ui.more.screens.order_track;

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
    topLevelClass = OrderTrackViewModel.class
)
public final class OrderTrackViewModel_HiltModules {
  private OrderTrackViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OrderTrackViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OrderTrackViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OrderTrackViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Returns true unconditionally, so the value itself carries no choice.
      return true;
    }
  }
}
