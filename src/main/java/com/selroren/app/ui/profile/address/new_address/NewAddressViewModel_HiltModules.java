/*
 * Registers NewAddressViewModel with Hilt's view model support through two nested modules.
 * KeyModule, installed in the activity-retained component, adds the class key to the view model
 * key set. BindsModule, installed in the view model component, maps the same class key to the
 * injected NewAddressViewModel as a ViewModel. The outer class only groups them.
 */
package com.selroren.app.ui.profile.address.new_address;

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

@OriginatingElement(topLevelClass = NewAddressViewModel.class)
public final class NewAddressViewModel_HiltModules {
  /**
   * The constructor is private because the class only holds the nested modules and is not
   * instantiated itself.
   */
  private NewAddressViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NewAddressViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean carries no meaning of its own. What matters is that the class key enters the
      // key set.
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
    @LazyClassKey(NewAddressViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NewAddressViewModel vm);
  }
}
