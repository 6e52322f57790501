/*
 * Holds the fully qualified class name used as the lazy map key for the view model binding, with a
 * typed field that keeps the class referenced.
 */
package com.selroren.app.ui.profile.my_sizes;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class MySizesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.selroren.app.ui.profile.my_sizes.MySizesViewModel";

  @KeepFieldType
  static MySizesViewModel keepFieldType;
}
