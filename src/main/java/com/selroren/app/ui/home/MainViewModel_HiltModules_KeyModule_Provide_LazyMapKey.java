/*
 * Holds the class name used as MainViewModel's lazy map key for the KeyModule entry, next to a
 * MainViewModel-typed field that ties the string to that class.
 */
package com.selroren.app.ui.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static MainViewModel keepFieldType;

  public static String lazyClassKeyName = "com.selroren.app.ui.home.MainViewModel";
}
