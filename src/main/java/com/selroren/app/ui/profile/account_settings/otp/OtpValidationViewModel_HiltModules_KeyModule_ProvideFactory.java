/*
 * Dagger factory for the KeyModule entry of OtpValidationViewModel: get and provide both forward
 * to KeyModule.provide, which returns true. The factory holds no state, so create returns one
 * shared instance that InstanceHolder builds lazily.
 */
package com.selroren.app.ui.profile.account_settings.otp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class OtpValidationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OtpValidationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OtpValidationViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Initialized when InstanceHolder is first touched, which happens on the first create call.
     */
    static final OtpValidationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OtpValidationViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
