/*
 * Stores OrderTrackViewModel's fully qualified name as the lazy class key for the BindsModule
 * binding, plus a typed field keeping the class referenced.
 */
package com.selroren.app.ui.more.screens.order_track;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class OrderTrackViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static OrderTrackViewModel keepFieldType;

  public static String lazyClassKeyName = "com.selroren.app.ui.more.screens.order_track.OrderTrackViewModel";
}
