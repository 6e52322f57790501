/*
 * Registers MoreViewModel with Hilt through two nested modules. The first adds the class key to a
 * key set in the activity-retained component. The second binds the view model into a class-keyed
 * ViewModel map in the view-model component, so Hilt's view-model factory can find and build it by
 * class.
 */
package com.selroren.app.ui.more;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = MoreViewModel.class
)
public final class MoreViewModel_HiltModules {
  /**
   * Private constructor, because the outer class only groups the two modules.
   */
  private MoreViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MoreViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a marker; the class key carries the information.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MoreViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MoreViewModel vm);
  }
}
