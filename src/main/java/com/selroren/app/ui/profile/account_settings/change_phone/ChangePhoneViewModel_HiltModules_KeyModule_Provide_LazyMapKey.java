/*
 * Holds the fully qualified ChangePhoneViewModel class name used as the lazy class map key for the
 * key module, with a typed field marked so its type is kept.
 */
package com.selroren.app.ui.profile.account_settings.change_phone;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ChangePhoneViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static ChangePhoneViewModel keepFieldType;

  public static String lazyClassKeyName = "com.selroren.app.ui.profile.account_settings.change_phone.ChangePhoneViewModel";
}
