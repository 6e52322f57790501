/*
 * Registers FavoritesViewModel with Hilt's view-model support through two nested modules keyed by
 * the same class. KeyModule, installed in the activity-retained component, adds an entry to the
 * key set. BindsModule, installed in the view-model component, puts the instance into the
 * ViewModel map.
 */
package com.selroren.app.ui.profile.favorites;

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
    topLevelClass = FavoritesViewModel.class
)
public final class FavoritesViewModel_HiltModules {
  /**
   * The private constructors here and in both modules keep them from being instantiated; they hold
   * only static or abstract bindings.
   */
  private FavoritesViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FavoritesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FavoritesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FavoritesViewModel viewModel);
  }
}
