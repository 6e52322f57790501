/*
 * Holds the view model's qualified class name as the string form of the lazy map key, plus a field
 * of the class type that keeps the type referenced.
 */
package com.selroren.app.ui.more;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class MoreViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.selroren.app.ui.more.MoreViewModel";

  @KeepFieldType
  static MoreViewModel keepFieldType;
}
