package com.selroren.feature.checkout.ui.screens.delivery.content.stores;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Keeps the view model's class name for the lazy map key of the key module.
 */
@DaggerGenerated
@IdentifierNameString
public final class ChooseStoreViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Fully qualified class name for the key module's map key; it must match the binds module's key.
   */
  public static String lazyClassKeyName = "com.selroren.feature.checkout.ui.screens.delivery.content.stores.ChooseStoreViewModel";

  @KeepFieldType
  static ChooseStoreViewModel keepFieldType;
}
