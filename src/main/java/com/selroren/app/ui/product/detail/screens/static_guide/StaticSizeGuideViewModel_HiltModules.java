/*
 * Hilt modules that register StaticSizeGuideViewModel for injection. BindsModule binds the
 * concrete class into the ViewModel map of the view model component. KeyModule adds the same class
 * key to the key set in the activity-retained component. Both use a lazy class key, so each map
 * entry is identified by the class name.
 */
package com.selroren.app.ui.product.detail.screens.static_guide;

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
    topLevelClass = StaticSizeGuideViewModel.class
)
public final class StaticSizeGuideViewModel_HiltModules {
  private StaticSizeGuideViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StaticSizeGuideViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(StaticSizeGuideViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StaticSizeGuideViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of this key in the key set matters; the value is always true.
      return true;
    }
  }
}
