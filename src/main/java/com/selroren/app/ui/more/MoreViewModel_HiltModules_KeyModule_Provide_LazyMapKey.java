/*
 * Key data for the key-set provision: the view model's qualified class name as a string, and a
 * field typed as the view model.
 */
package com.selroren.app.ui.more;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class MoreViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.selroren.app.ui.more.MoreViewModel";

  @KeepFieldType
  static MoreViewModel keepFieldType;
}
