/*
 * Holds the same class-name key as the binds module's key holder, here for the key-set entry. Both
 * strings must name the view model class.
 */
package com.selroren.app.ui.profile.my_sizes;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class MySizesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.selroren.app.ui.profile.my_sizes.MySizesViewModel";

  @KeepFieldType
  static MySizesViewModel keepFieldType;
}
