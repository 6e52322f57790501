/*
 * Holds KeyModule's lazy map key in the same form as the BindsModule counterpart, so the two
 * lookups stay paired.
 */
package com.selroren.app.ui.user.check_user;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CheckUserViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must stay equal to the BindsModule key string and to CheckUserViewModel's fully qualified
   * name.
   */
  public static String lazyClassKeyName = "com.selroren.app.ui.user.check_user.CheckUserViewModel";

  @KeepFieldType
  static CheckUserViewModel keepFieldType;
}
