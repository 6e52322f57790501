/*
 * Registers CollectionViewModel with Hilt's view model lookup through two Dagger modules held in
 * an outer class that cannot be instantiated.
 */
package com.selroren.feature.profile.collections;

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
    topLevelClass = CollectionViewModel.class
)
public final class CollectionViewModel_HiltModules {
  private CollectionViewModel_HiltModules() {
  }

  /**
   * Binds the injected CollectionViewModel as a ViewModel into the HiltViewModelMap under its
   * class key, inside ViewModelComponent.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CollectionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CollectionViewModel vm);
  }

  /**
   * Adds a true entry under the same class key to the HiltViewModelMap key set in
   * ActivityRetainedComponent. This marks the class as a Hilt view model without creating one.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CollectionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
