/*
 * Holds the view model's fully qualified class name as the string form of the class key used by
 * BindsModule's binds method.
 */
package com.selroren.feature.checkout.ui.screens.delivery;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CheckoutDeliveryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.selroren.feature.checkout.ui.screens.delivery.CheckoutDeliveryViewModel";

  /**
   * Never assigned; the field exists for its declared type, which references the view model class.
   */
  @KeepFieldType
  static CheckoutDeliveryViewModel keepFieldType;
}
