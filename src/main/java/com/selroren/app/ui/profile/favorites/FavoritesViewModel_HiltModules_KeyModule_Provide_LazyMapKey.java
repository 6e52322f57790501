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
public final class FavoritesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must match FavoritesViewModel's fully qualified name. It is the same key as the one used by
   * the binds module entry, so both maps agree.
   */
  public static String lazyClassKeyName = "com.selroren.app.ui.profile.favorites.FavoritesViewModel";

  /**
   * Never read. It keeps the FavoritesViewModel type alongside the key string.
   */
  @KeepFieldType
  static FavoritesViewModel keepFieldType;
}
