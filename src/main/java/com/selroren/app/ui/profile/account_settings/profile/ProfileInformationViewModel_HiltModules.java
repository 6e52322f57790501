/*
 * Registers ProfileInformationViewModel with Hilt's view model lookup through two nested modules.
 * BindsModule, installed in ViewModelComponent, puts the view model into the HiltViewModelMap
 * keyed by its class. KeyModule, installed in ActivityRetainedComponent, adds the same class key
 * to HiltViewModelMap.KeySet.
 */
package com.selroren.app.ui.profile.account_settings.profile;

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
    topLevelClass = ProfileInformationViewModel.class
)
public final class ProfileInformationViewModel_HiltModules {
  /**
   * Private constructor: the outer class only groups the two modules.
   */
  private ProfileInformationViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProfileInformationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ProfileInformationViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProfileInformationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
