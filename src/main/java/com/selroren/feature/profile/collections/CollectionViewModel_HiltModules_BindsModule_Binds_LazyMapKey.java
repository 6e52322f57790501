package com.selroren.feature.profile.collections;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Holds the view model class name used as lazy map key.
@IdentifierNameString
@DaggerGenerated
public final class CollectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Kept for its type, which references CollectionViewModel; the field starts as null.
   */
  @KeepFieldType
  static CollectionViewModel keepFieldType = null;

  /**
   * Fully qualified name of CollectionViewModel; it has to match that class.
   */
  public static String lazyClassKeyName = "com.selroren.feature.profile.collections.CollectionViewModel";
}
