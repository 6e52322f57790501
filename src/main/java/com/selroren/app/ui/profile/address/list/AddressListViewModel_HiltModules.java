/*
 * Registers AddressListViewModel with Hilt's view model lookup through two modules. One binds the
 * instance into a ViewModel map in the view model component. The other adds the class key to a key
 * set in the activity-retained component. Both use the same lazy class key, so the map entry and
 * the key set entry refer to the same class.
 */
package com.selroren.app.ui.profile.address.list;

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
    topLevelClass = AddressListViewModel.class
)
public final class AddressListViewModel_HiltModules {
  /**
   * Private, because this type only groups the two nested modules.
   */
  private AddressListViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddressListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AddressListViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddressListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value carries no meaning; only the key's presence in the set matters.
      return true;
    }
  }
}
