/*
 * Names the view model class as a string for the key module's lazy class key, and the typed field
 * keeps that class referenced.
 */
package com.selroren.feature.init.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SplashViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.selroren.feature.init.ui.SplashViewModel";

  @KeepFieldType
  static SplashViewModel keepFieldType;
}
