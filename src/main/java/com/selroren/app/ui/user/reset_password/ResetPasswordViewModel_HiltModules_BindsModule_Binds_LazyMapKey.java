/*
 * Holds the view model's fully qualified class name as the string key for BindsModule's lazy
 * class-keyed map entry, plus a field typed as the view model and marked with KeepFieldType.
 */
package com.selroren.app.ui.user.reset_password;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class ResetPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.selroren.app.ui.user.reset_password.ResetPasswordViewModel";

  @KeepFieldType
  static ResetPasswordViewModel keepFieldType;
}
