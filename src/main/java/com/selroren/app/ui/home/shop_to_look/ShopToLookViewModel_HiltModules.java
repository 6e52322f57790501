/*
 * Registers ShopToLookViewModel with Hilt's view model lookup: KeyModule adds its class key to the
 * activity-retained key set, and BindsModule binds the same key to the view model inside the view
 * model component.
 */
package com.selroren.app.ui.home.shop_to_look;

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
    topLevelClass = ShopToLookViewModel.class
)
public final class ShopToLookViewModel_HiltModules {
  private ShopToLookViewModel_HiltModules() {}

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * The map entry's key is what counts; the constant true carries no meaning of its own.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ShopToLookViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {}

    /**
     * Abstract with no body; the ShopToLookViewModel it receives comes from
     * ShopToLookViewModel_Factory and is exposed under the class key as a ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ShopToLookViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ShopToLookViewModel vm);
  }
}
