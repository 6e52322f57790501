/*
 * Holds the fully qualified class name used as the lazy key of the BindsModule entry, plus a typed
 * static field that ties this name to AccountSettingsViewModel for shrinking tools.
 */
package com.selroren.app.ui.profile.account_settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class AccountSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static AccountSettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.selroren.app.ui.profile.account_settings.AccountSettingsViewModel";
}
