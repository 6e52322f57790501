/*
 * Holds the fully qualified WidgetsViewModel class name, which serves as the string key for the
 * map entry from BindsModule.binds.
 */
package com.selroren.feature.user.widget;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class WidgetsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static WidgetsViewModel widgetsViewModel;

  public static String lazyClassKeyName = "com.selroren.feature.user.widget.WidgetsViewModel";
}
