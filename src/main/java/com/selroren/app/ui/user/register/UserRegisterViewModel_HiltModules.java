/*
 * Registers UserRegisterViewModel with Hilt's view model lookup through two nested modules keyed
 * by the same class. KeyModule adds the class to the key set in the activity-retained component,
 * and BindsModule maps that key to the view model instance in the view model component. Both keys
 * must name the same class for the lookup to pair them.
 */
package com.selroren.app.ui.user.register;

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
    topLevelClass = UserRegisterViewModel.class
)
public final class UserRegisterViewModel_HiltModules {
  private UserRegisterViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UserRegisterViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value itself carries nothing; the entry's presence under this class key is what marks
      // the class.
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
    @LazyClassKey(UserRegisterViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UserRegisterViewModel vm);
  }
}
