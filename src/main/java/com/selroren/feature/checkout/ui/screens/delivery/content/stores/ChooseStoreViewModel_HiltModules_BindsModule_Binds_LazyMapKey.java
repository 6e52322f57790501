package com.selroren.feature.checkout.ui.screens.delivery.content.stores;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Keeps the view model's class name for the lazy map key of the binds module.
 */
@DaggerGenerated
@IdentifierNameString
public final class ChooseStoreViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Fully qualified class name used as the lazy map key; it must name ChooseStoreViewModel
   * exactly.
   */
  public static String lazyClassKeyName = "com.selroren.feature.checkout.ui.screens.delivery.content.stores.ChooseStoreViewModel";

  @KeepFieldType
  static ChooseStoreViewModel keepFieldType;
}
