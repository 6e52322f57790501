/*
 * Declares two Hilt modules that register StoresViewModel. KeyModule is installed in the
 * activity-retained component and puts the class into the HiltViewModelMap key set with the value
 * true. BindsModule is installed in the ViewModel component and binds the injected StoresViewModel
 * into the map of ViewModel instances under the same lazy class key. Both entries are keyed by
 * class name, which the matching LazyMapKey classes hold as a string.
 */
package com.selroren.feature.stores.ui.screens;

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
    topLevelClass = StoresViewModel.class
)
public final class StoresViewModel_HiltModules {
  private StoresViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StoresViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StoresViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(StoresViewModel vm);
  }
}
