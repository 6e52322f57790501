/*
 * Holds the fully qualified class name of SubCategoryViewModel as the lazy map key for the
 * KeyModule entry, alongside a typed field marked to keep that type.
 */
package com.selroren.app.ui.home.category.screens;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class SubCategoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static SubCategoryViewModel example;

  public static String lazyClassKeyName = "com.selroren.app.ui.home.category.screens.SubCategoryViewModel";
}
