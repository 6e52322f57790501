package com.selroren.app.ui.product.detail.screens.static_guide;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * A helper class to expose map keys for a Hilt MultiBindings map.
 */
@DaggerGenerated
@IdentifierNameString
public final class StaticSizeGuideViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Keeps the type of the key class referenced.
   */
  @KeepFieldType
  static StaticSizeGuideViewModel keepFieldType;

  /**
   * Fully qualified name of the class used as the lazy map key.
   */
  public static String lazyClassKeyName = "com.selroren.app.ui.product.detail.screens.static_guide.StaticSizeGuideViewModel";
}
