/*
 * Same key string as the binds-module counterpart, here for the KeyModule entry; the two must stay
 * equal so both map entries share one key.
 */
package com.selroren.app.ui.user.register;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class UserRegisterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static UserRegisterViewModel keepFieldType;

  public static String lazyClassKeyName = "com.selroren.app.ui.user.register.UserRegisterViewModel";
}
