/*
 * Holds the fully qualified class name that serves as the lazy key of the KeyModule entry, plus a
 * typed static field that ties this name to AccountPermissionsViewModel for shrinking tools.
 */
package com.selroren.app.ui.profile.account_settings.account_permissions;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class AccountPermissionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static AccountPermissionsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.selroren.app.ui.profile.account_settings.account_permissions.AccountPermissionsViewModel";
}
