/*
 * Names UserRegisterViewModel as a string for the BindsModule lazy class key, with a typed field
 * that ties that string to the class.
 */
package com.selroren.app.ui.user.register;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class UserRegisterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static UserRegisterViewModel keepFieldType;

  public static String lazyClassKeyName = "com.selroren.app.ui.user.register.UserRegisterViewModel";
}
