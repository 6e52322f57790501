/*
 * Wraps a captured two-argument function as a no-argument callback that calls one of two
 * store-address lambdas.
 */
package com.selroren.feature.checkout.ui.screens.delivery.content.stores;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Dispatches to one of several lambdas by id.
public final class ComposableActionFunction0 implements Function0 {
  public final int id;

  public final Function2 function;

  public ComposableActionFunction0(Function2 function2, int id) {
    this.id = id;
    function = function2;
  }

  @Override
  public final Object invoke() {
    // Id 0 selects lambda 23/21, and every other id reaches lambda 9/6/4. Either way, only the
    // captured function is passed.
    switch (this.id) {
      case 0:
        return PickByStoreContentKt.StoreAddress$lambda$23$lambda$21(function);
    }
    return PickByStoreContentKt.StoreAddress$lambda$9$lambda$6$lambda$4(function);
  }
}
