/*
 * Records BindsModule's lazy map key as a class-name string, and a typed field keeps
 * CheckUserViewModel referenced.
 */
package com.selroren.app.ui.user.check_user;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CheckUserViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal CheckUserViewModel's fully qualified name, so moving or renaming the class requires
   * changing this string.
   */
  public static String lazyClassKeyName = "com.selroren.app.ui.user.check_user.CheckUserViewModel";

  @KeepFieldType
  static CheckUserViewModel keepFieldType;
}
