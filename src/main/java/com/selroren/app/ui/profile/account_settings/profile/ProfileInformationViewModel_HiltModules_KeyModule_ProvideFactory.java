/*
 * Provides the Boolean marker from KeyModule.provide as a Dagger factory, with one shared instance
 * serving every caller of create.
 */
package com.selroren.app.ui.profile.account_settings.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ProfileInformationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result of provide.
    return provide();
  }

  public static ProfileInformationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProfileInformationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class: by Java class initialisation, INSTANCE is created on first access through
   * create, with no locking in this code.
   */
  public static final class InstanceHolder {
    static final ProfileInformationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileInformationViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
