/*
 * Registers AccountPermissionsViewModel with Hilt's view model lookup in two halves. BindsModule,
 * in the ViewModelComponent, maps the view model class to the instance Dagger builds. KeyModule,
 * in the ActivityRetainedComponent, adds the same class key to the key set that marks it as a Hilt
 * view model. Both entries use a lazy class key, given as a class name string.
 */
package com.selroren.app.ui.profile.account_settings.account_permissions;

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
    topLevelClass = AccountPermissionsViewModel.class
)
public final class AccountPermissionsViewModel_HiltModules {
  private AccountPermissionsViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Widens the concrete view model to ViewModel so the entry matches the shared map's value
     * type.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AccountPermissionsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AccountPermissionsViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AccountPermissionsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant carries no data of its own; the entry's key is what the key set records.
      return true;
    }
  }
}
