/*
 * Supplies the class-name key for the view model entry that BindsModule binds.
 */
package com.selroren.app.ui.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class AccountMainScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Nothing here reads this field; its declared type keeps the view model class tied to the name
   * string.
   */
  @KeepFieldType
  static AccountMainScreenViewModel keepFieldType;

  // Class name used as the lazy map key
  public static String lazyClassKeyName = "com.selroren.app.ui.profile.AccountMainScreenViewModel";
}
