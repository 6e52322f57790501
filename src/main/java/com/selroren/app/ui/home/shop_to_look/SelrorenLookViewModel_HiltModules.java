/*
 * Registers SelrorenLookViewModel with Hilt's view model lookup in two parts: KeyModule puts its
 * class key into the key set of the activity-retained component, and BindsModule maps the same
 * class key to the view model in the view model component.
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
    topLevelClass = SelrorenLookViewModel.class
)
public final class SelrorenLookViewModel_HiltModules {
  /**
   * Never instantiated; the class only groups the two modules.
   */
  private SelrorenLookViewModel_HiltModules() {}

  /**
   * KeyModule adds SelrorenLookViewModel to the key set in the activity-retained component. The
   * returned true is only a marker.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(SelrorenLookViewModel.class)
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
     * Abstract with no body; Dagger reads it as a binding from the class key to the injected
     * SelrorenLookViewModel, exposed as a ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SelrorenLookViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SelrorenLookViewModel vm);
  }
}
