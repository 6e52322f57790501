/*
 * Holds the view model's fully qualified class name as the string form of the lazy class key used
 * by KeyModule.provide.
 */
package com.selroren.feature.checkout.ui.screens.address.choose;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * The unused typed field below keeps a typed reference to the view model class next to its name
 * string.
 */
@IdentifierNameString
@DaggerGenerated
public final class CheckoutChoseAddressViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.selroren.feature.checkout.ui.screens.address.choose.CheckoutChoseAddressViewModel";

  @KeepFieldType
  static CheckoutChoseAddressViewModel checkoutChoseAddressViewModel;
}
