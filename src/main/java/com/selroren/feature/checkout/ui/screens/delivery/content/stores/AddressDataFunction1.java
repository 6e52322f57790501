/*
 * Turns a one-argument callback that takes a String into a call on one of three address lambdas.
 * Each target also receives the captured function and address, and the id fixed at construction
 * chooses which one runs.
 */
package com.selroren.feature.checkout.ui.screens.delivery.content.stores;

import com.selroren.core.data.model.AddressData;
import com.selroren.feature.checkout.ui.screens.delivery.content.address.AdressContentKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Dispatches to one of several lambdas by id.
public final class AddressDataFunction1 implements Function1 {
  public final int id;

  public final Function2 function;

  public final AddressData addressData;

  public AddressDataFunction1(Function2 function2, AddressData addressData, int id) {
    this.id = id;
    function = function2;
    this.addressData = addressData;
  }

  @Override
  public final Object invoke(Object object) {
    // The argument is cast to String before any target runs, so a non-String value throws
    // ClassCastException while null passes through. Ids other than 0 and 1 all reach lambda 28.
    switch (this.id) {
      case 0:
        return PickByStoreContentKt.StoreAddress$lambda$26(function, addressData, (String)object);
      case 1:
        return AdressContentKt.PickByAddress$lambda$47$lambda$44(function, addressData, (String)object);
    }
    return AdressContentKt.PickByAddress$lambda$47$lambda$28(function, addressData, (String)object);
  }
}
