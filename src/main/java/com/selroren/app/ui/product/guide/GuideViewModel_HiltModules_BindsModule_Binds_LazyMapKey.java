/*
 * Names the BindsModule map key as a string instead of a class literal. The string must match
 * GuideViewModel's qualified name for the key to line up.
 */
package com.selroren.app.ui.product.guide;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class GuideViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static GuideViewModel keepFieldType;

  public static String lazyClassKeyName = "com.selroren.app.ui.product.guide.GuideViewModel";
}
