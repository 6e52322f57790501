/*
 * Registers PassiveAccountViewModel with Hilt through two nested modules. BindsModule, installed
 * in ViewModelComponent, binds the view model into the ViewModel map under its class key.
 * KeyModule, installed in ActivityRetainedComponent, adds that same key to the key set. The
 * private constructors keep these holders from being instantiated.
 */
package com.selroren.app.ui.profile.account_settings.passive_account;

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
    topLevelClass = PassiveAccountViewModel.class
)
public final class PassiveAccountViewModel_HiltModules {
  private PassiveAccountViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PassiveAccountViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PassiveAccountViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PassiveAccountViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
        // The value is a constant true; the key set only needs the class key to be present.
        return true;
    }
  }
}
