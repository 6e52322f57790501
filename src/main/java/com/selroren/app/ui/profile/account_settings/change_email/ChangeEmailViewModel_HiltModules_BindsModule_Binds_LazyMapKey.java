/*
 * Holds the fully qualified ChangeEmailViewModel class name used as the lazy class map key for the
 * binds module, with a typed field marked so its type is kept.
 */
package com.selroren.app.ui.profile.account_settings.change_email;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ChangeEmailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static ChangeEmailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.selroren.app.ui.profile.account_settings.change_email.ChangeEmailViewModel";
}
