/*
 * Registers OtpValidationViewModel with Hilt through two nested modules. BindsModule, installed in
 * ViewModelComponent, binds the view model into the ViewModel map under its class key. KeyModule,
 * installed in ActivityRetainedComponent, adds that same key to the key set. The private
 * constructors keep these holders from being instantiated.
 */
package com.selroren.app.ui.profile.account_settings.otp;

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
    topLevelClass = OtpValidationViewModel.class
)
public final class OtpValidationViewModel_HiltModules {
  private OtpValidationViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OtpValidationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OtpValidationViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OtpValidationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
        // The map value is a constant true; only the key's presence in the key set carries
        // meaning.
        return true;
    }
  }
}
