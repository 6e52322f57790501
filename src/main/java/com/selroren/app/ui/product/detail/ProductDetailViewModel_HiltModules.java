/*
 * Registers ProductDetailViewModel with Hilt's view-model lookup through two modules. One binds
 * the concrete view model into the map of ViewModel instances in the view-model component. The
 * other puts the class key into a key set in the activity-retained component. Both use a lazy
 * class key, so the class is referenced by name.
 */
package com.selroren.app.ui.product.detail;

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
    topLevelClass = ProductDetailViewModel.class
)
public final class ProductDetailViewModel_HiltModules {
  /**
   * The private constructor keeps the holder class from being created. Only its nested modules are
   * used.
   */
  private ProductDetailViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ProductDetailViewModel.class)
    public abstract ViewModel binds(ProductDetailViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(ProductDetailViewModel.class)
    public static boolean provide() {
      // Only the presence of the key in the set matters, so the value is a constant true.
      return true;
    }
  }
}
