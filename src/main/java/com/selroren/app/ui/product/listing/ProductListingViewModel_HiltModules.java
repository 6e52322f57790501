/*
 * Registers ProductListingViewModel with Hilt's view model map through two modules: BindsModule,
 * installed in the view model component, maps the class key to the injected instance, while
 * KeyModule, installed in the activity-retained component, adds the same class key to the key set
 * with the value true.
 */
package com.selroren.app.ui.product.listing;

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
    topLevelClass = ProductListingViewModel.class
)
public final class ProductListingViewModel_HiltModules {
  /**
   * Private constructor; the outer class only groups the two nested modules.
   */
  private ProductListingViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProductListingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ProductListingViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProductListingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
