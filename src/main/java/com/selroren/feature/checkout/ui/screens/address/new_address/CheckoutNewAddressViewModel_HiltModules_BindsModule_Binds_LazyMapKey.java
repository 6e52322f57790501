/*
 * Holds the view model's fully qualified class name as the string form of the lazy class key used
 * by BindsModule.binds.
 */
package com.selroren.feature.checkout.ui.screens.address.new_address;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * The unused typed field below keeps a typed reference to the new-address view model class next to
 * its name string.
 */
@IdentifierNameString
@DaggerGenerated
public final class CheckoutNewAddressViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.selroren.feature.checkout.ui.screens.address.new_address.CheckoutNewAddressViewModel";

  @KeepFieldType
  static CheckoutNewAddressViewModel checkoutNewAddressViewModel;
}
