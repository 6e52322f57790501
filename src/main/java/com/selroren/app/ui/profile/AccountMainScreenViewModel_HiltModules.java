/*
 * Registers AccountMainScreenViewModel with Hilt's view model lookup in two halves. BindsModule
 * adds the view model to the ViewModelComponent map under its class key. KeyModule adds a true
 * marker under the same key to the ActivityRetainedComponent key set, so the class is listed there
 * too.
 */
package com.selroren.app.ui.profile;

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
    topLevelClass = AccountMainScreenViewModel.class
)
public final class AccountMainScreenViewModel_HiltModules {
  private AccountMainScreenViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AccountMainScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AccountMainScreenViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AccountMainScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean only marks presence, and the map key carries the meaning.
      return true;
    }
  }
}
