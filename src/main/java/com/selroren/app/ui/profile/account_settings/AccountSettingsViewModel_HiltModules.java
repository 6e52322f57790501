/*
 * Registers AccountSettingsViewModel with Hilt's view model lookup in two halves. BindsModule,
 * installed in the ViewModelComponent, maps the view model class to the instance Dagger builds.
 * KeyModule, installed in the ActivityRetainedComponent, puts the same class key into the key set
 * that marks the class as a Hilt view model. Both entries use a lazy class key, which names the
 * class by string rather than by a loaded class object.
 */
package com.selroren.app.ui.profile.account_settings;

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
    topLevelClass = AccountSettingsViewModel.class
)
public final class AccountSettingsViewModel_HiltModules {
  private AccountSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Widens the concrete view model to ViewModel so the entry fits the shared map's value type.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AccountSettingsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AccountSettingsViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AccountSettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant carries no data of its own; the entry's key is what the key set records.
      return true;
    }
  }
}
