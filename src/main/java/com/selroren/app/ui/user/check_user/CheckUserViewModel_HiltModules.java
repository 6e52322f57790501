/*
 * Registers CheckUserViewModel with Hilt's view-model lookup in two parts. BindsModule, installed
 * in ViewModelComponent, maps the class key to the injected instance. KeyModule, installed in
 * ActivityRetainedComponent, adds the same class key to the key set. Both entries must use the
 * same class key.
 */
package com.selroren.app.ui.user.check_user;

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
    topLevelClass = CheckUserViewModel.class
)
public final class CheckUserViewModel_HiltModules {
  /**
   * Private, because the class only holds the nested modules and is never instantiated.
   */
  private CheckUserViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CheckUserViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CheckUserViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CheckUserViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // true is the map value stored under the class key; the key set records which view models
      // are present.
      return true;
    }
  }
}
