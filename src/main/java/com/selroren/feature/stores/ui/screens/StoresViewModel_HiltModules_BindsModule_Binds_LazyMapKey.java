package com.selroren.feature.stores.ui.screens;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the class name used as the lazy map key for the ViewModel binding.
 */
@DaggerGenerated
@IdentifierNameString
public final class StoresViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static StoresViewModel keepFieldType;

  /**
   * Must equal the fully qualified StoresViewModel class name. Moving or renaming the class
   * requires updating this string.
   */
  public static String lazyClassKeyName = "com.selroren.feature.stores.ui.screens.StoresViewModel";
}
