package com.selroren.app.ui.profile.favorites;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Extracts the Class name from a {@link LazyClassKey} so that it can be used with the lazy map
 * (i.e. {@link javax.inject.Provider} and {@link Lazy}) bindings keyed by {@link ClassKey}.
 */
@IdentifierNameString
@DaggerGenerated
public final class FavoritesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal FavoritesViewModel's fully qualified name, because it serves as the map key. The
   * class-level annotation lets a shrinker rewrite this string if the class is renamed.
   */
  public static String lazyClassKeyName = "com.selroren.app.ui.profile.favorites.FavoritesViewModel";

  /**
   * Never read. It ties the key string to the FavoritesViewModel type so that the class is kept.
   */
  @KeepFieldType
  static FavoritesViewModel keepFieldType;
}
