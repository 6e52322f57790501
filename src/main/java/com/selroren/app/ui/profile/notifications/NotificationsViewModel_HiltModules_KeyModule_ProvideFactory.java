/*
 * Factory for the key module's provide method. create always returns the one shared instance held
 * in InstanceHolder. get delegates to provide, which returns the constant true from
 * KeyModule.provide.
 */
package com.selroren.app.ui.profile.notifications;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class NotificationsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NotificationsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NotificationsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder delays building the instance until create first touches it, relying on class
   * initialization to construct it once.
   */
  public static final class InstanceHolder {
    static final NotificationsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
