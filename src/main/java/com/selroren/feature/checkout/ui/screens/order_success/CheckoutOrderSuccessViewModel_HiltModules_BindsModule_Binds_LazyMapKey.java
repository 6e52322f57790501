/*
 * Holds the view model's fully qualified class name as the string key for the BindsModule map
 * entry. The keepFieldType field, never assigned here, keeps a typed reference to that class.
 */
package com.selroren.feature.checkout.ui.screens.order_success;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// The lazy-evaluated @LazyClassKey String for CheckoutOrderSuccessViewModel bound in a @Binds method.
@DaggerGenerated
@IdentifierNameString
public final class CheckoutOrderSuccessViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static CheckoutOrderSuccessViewModel keepFieldType;

  public static String lazyClassKeyName = "com.selroren.feature.checkout.ui.screens.order_success.CheckoutOrderSuccessViewModel";
}
