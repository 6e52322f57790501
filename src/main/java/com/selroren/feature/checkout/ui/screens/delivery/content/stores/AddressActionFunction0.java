/*
 * Adapts a no-argument call into one of three address-related lambdas, passing each the same
 * captured function and address. The id fixed at construction picks the target each time invoke
 * runs.
 */
package com.selroren.feature.checkout.ui.screens.delivery.content.stores;

import com.selroren.core.data.model.AddressData;
import com.selroren.feature.checkout.ui.screens.delivery.content.address.AdressContentKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Dispatches to one of several lambdas by id.
public final class AddressActionFunction0 implements Function0 {
  /**
   * A value of 0 selects the store header target and 1 selects pick-by-address lambda 29. Every
   * other value, negatives included, falls through to lambda 12.
   */
  public final int id;

  public final Function2 function;

  public final AddressData addressData;

  public AddressActionFunction0(Function2 function2, AddressData addressData, int id) {
    this.id = id;
    function = function2;
    this.addressData = addressData;
  }

  @Override
  public final Object invoke() {
    switch (this.id) {
      case 0:
        return PickByStoreContentKt.StoresHeader$lambda$55$lambda$53$lambda$52(function, addressData);
      case 1:
        return AdressContentKt.PickByAddress$lambda$29(function, addressData);
    }
    return AdressContentKt.PickByAddress$lambda$12(function, addressData);
  }
}
