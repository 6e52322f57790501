/*
 * Holds the view model's fully qualified class name as the string key for BindsModule's lazy
 * class-keyed map entry.
 */
package com.selroren.app.ui.profile.account_settings.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ProfileInformationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static ProfileInformationViewModel keepFieldType;

  public static String lazyClassKeyName;

  static {
    // Must equal the fully qualified name of ProfileInformationViewModel in this package.
    lazyClassKeyName = "com.selroren.app.ui.profile.account_settings.profile.ProfileInformationViewModel";
  }
}
