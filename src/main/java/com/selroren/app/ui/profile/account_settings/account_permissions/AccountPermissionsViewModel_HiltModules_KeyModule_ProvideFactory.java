/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean for the key-set entry. create returns
 * one shared instance from InstanceHolder. get and the static provide both forward to the module
 * method, which always returns true.
 */
package com.selroren.app.ui.profile.account_settings.account_permissions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AccountPermissionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AccountPermissionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // With no state to hold, one instance serves every caller; the JVM creates it when
    // InstanceHolder is first touched.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AccountPermissionsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final AccountPermissionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountPermissionsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
