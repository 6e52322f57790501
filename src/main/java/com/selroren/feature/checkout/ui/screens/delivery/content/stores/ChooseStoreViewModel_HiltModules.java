/*
 * Registers ChooseStoreViewModel with Hilt's view model lookup through two modules. One binds the
 * instance into a class-keyed view model map, and the other adds the class to the key set that
 * marks it as a Hilt view model.
 */
package com.selroren.feature.checkout.ui.screens.delivery.content.stores;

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
    topLevelClass = ChooseStoreViewModel.class
)
public final class ChooseStoreViewModel_HiltModules {
  /**
   * The constructor is private and empty because the class only groups the two nested modules.
   */
  private ChooseStoreViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
    private BindsModule() {
    }

    // Exposes the injected view model as a ViewModel under its class key, installed per view model
    // component.
    @Binds
    @IntoMap
    @LazyClassKey(ChooseStoreViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ChooseStoreViewModel vm);
  }

  @dagger.Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
    private KeyModule() {
    }

    // Returns true as the map value, since only the key's presence matters.
    @Provides
    @IntoMap
    @LazyClassKey(ChooseStoreViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
