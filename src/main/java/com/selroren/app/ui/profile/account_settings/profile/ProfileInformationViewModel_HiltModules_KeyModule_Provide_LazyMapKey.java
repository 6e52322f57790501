/*
 * Holds the view model's fully qualified class name as the lazy class key for KeyModule's map
 * entry, the same key that BindsModule uses.
 */
package com.selroren.app.ui.profile.account_settings.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ProfileInformationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static ProfileInformationViewModel keepFieldType;

  public static String lazyClassKeyName;

  static {
    lazyClassKeyName = "com.selroren.app.ui.profile.account_settings.profile.ProfileInformationViewModel";
  }
}
