/*
 * Wraps a single captured no-argument function so it can be passed on as another no-argument
 * callback. The call is routed through one of seven filter, screen or store-address lambdas chosen
 * by id.
 */
package com.selroren.feature.checkout.ui.screens.delivery.content.stores;

import kotlin.jvm.functions.Function0;

// Dispatches to one of several lambdas by id.
public final class ChooseStoreDispatchFunction0 implements Function0 {
  public final int id;

  public final Function0 function;

  public ChooseStoreDispatchFunction0(int id, Function0 function) {
    this.id = id;
    this.function = function;
  }

  @Override
  public final Object invoke() {
    // Ids 0 to 5 each map to one target: the city, county and near-me filter clicks, then two
    // screen lambdas, then a store-address lambda. Any other id, such as 6 or -1, reaches the
    // final store-address lambda.
    switch (this.id) {
      case 0:
        return ChooseStoreFilterContentKt.onCityClick$lambda$5$lambda$4(function);
      case 1:
        return ChooseStoreFilterContentKt.onCountyClick$lambda$7$lambda$6(function);
      case 2:
        return ChooseStoreFilterContentKt.onNearMeClick$lambda$3$lambda$2(function);
      case 3:
        return ChooseStoreScreenKt.ChooseStoreContent$lambda$16$lambda$9$lambda$8(function);
      case 4:
        return ChooseStoreScreenKt.ChooseStoreContent$lambda$16$lambda$5$lambda$4(function);
      case 5:
        return PickByStoreContentKt.StoreAddress$lambda$23$lambda$20$lambda$19(function);
    }
    return PickByStoreContentKt.StoreAddress$lambda$9$lambda$6$lambda$5(function);
  }
}
