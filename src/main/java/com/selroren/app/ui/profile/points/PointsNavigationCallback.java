/*
 * A no-argument lambda that holds one single-argument callback and, on invoke, passes it to one of
 * thirty static helpers. The helpers span the points screens, text input, cart discount, order
 * detail, refund success, collections, stores and two navigation graphs. lambdaId fixes at
 * construction which helper runs. The callback is handed over unchanged, and the helper's result
 * is returned as is.
 */
package com.selroren.app.ui.profile.points;

import com.selroren.app.custom.view.navigation.graphs.more_graphs.MoreNavGraphKt;
import com.selroren.app.custom.view.navigation.graphs.more_graphs.MoreOrdersNavGraphKt;
import com.selroren.core.ui.custom.view.text.CustomTextInputFieldKt;
import com.selroren.feature.cart.ui.content.discount_code.CartDiscountCodeDrawerContentKt;
import com.selroren.feature.orders.ui.detail.OrderDetailInfoContentKt;
import com.selroren.feature.orders.ui.refund.OrderRefundSuccessScreenKt;
import com.selroren.feature.profile.collections.PDPCollectionsScreenKt;
import com.selroren.feature.stores.ui.screens.StoresScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * No-argument lambda that invokes the captured callback through the function selected by
 * {@code lambdaId}.
 */
public final class PointsNavigationCallback implements Function0 {
  /**
   * Ids 0 through 28 map to explicit cases, and any other value reaches
   * MoreOrdersNavGraphKt.invokeCallback11 without throwing. For example, 29, 100 and -1 all run
   * that last helper.
   */
  public final int lambdaId;
  /**
   * The same callback object goes to whichever helper is chosen, and this class makes no null
   * check, so a null callback reaches the helper as is.
   */
  public final Function1 callback;

  public PointsNavigationCallback(Function1 callback, int lambdaId) {
    this.lambdaId = lambdaId;
    this.callback = callback;
  }

  @Override
  public final Object invoke() {
    // Nothing is checked before dispatch, so the chosen helper alone defines what the call does,
    // and the returned Object is whatever it produces.
    switch (lambdaId) {
      case 0:
        return PointMovementsScreenKt.invokeCallback(callback);
      case 1:
        return PointsScreenKt.invokeCallback1(callback);
      case 2:
        return PointsScreenKt.invokeCallback2(callback);
      case 3:
        return CustomTextInputFieldKt.invokeCallback1(callback);
      case 4:
        return CustomTextInputFieldKt.invokeCallback2(callback);
      case 5:
        return CustomTextInputFieldKt.invokeCallback3(callback);
      case 6:
        return CartDiscountCodeDrawerContentKt.invokeCallback1(callback);
      case 7:
        return CartDiscountCodeDrawerContentKt.invokeCallback2(callback);
      case 8:
        return OrderDetailInfoContentKt.invokeCallback1(callback);
      case 9:
        return OrderDetailInfoContentKt.invokeCallback2(callback);
      case 10:
        return OrderRefundSuccessScreenKt.invokeCallback(callback);
      case 11:
        return PDPCollectionsScreenKt.invokeCallback(callback);
      case 12:
        return StoresScreenKt.invokeCallback(callback);
      case 13:
        return MoreNavGraphKt.invokeCallback1(callback);
      case 14:
        return MoreNavGraphKt.invokeCallback2(callback);
      case 15:
        return MoreNavGraphKt.invokeCallback3(callback);
      case 16:
        return MoreNavGraphKt.invokeCallback4(callback);
      case 17:
        return MoreNavGraphKt.invokeCallback5(callback);
      case 18:
        return MoreNavGraphKt.invokeCallback6(callback);
      case 19:
        return MoreOrdersNavGraphKt.invokeCallback1(callback);
      case 20:
        return MoreOrdersNavGraphKt.invokeCallback2(callback);
      case 21:
        return MoreOrdersNavGraphKt.invokeCallback3(callback);
      case 22:
        return MoreOrdersNavGraphKt.invokeCallback4(callback);
      case 23:
        return MoreOrdersNavGraphKt.invokeCallback5(callback);
      case 24:
        return MoreOrdersNavGraphKt.invokeCallback6(callback);
      case 25:
        return MoreOrdersNavGraphKt.invokeCallback7(callback);
      case 26:
        return MoreOrdersNavGraphKt.invokeCallback8(callback);
      case 27:
        return MoreOrdersNavGraphKt.invokeCallback9(callback);
      case 28:
        return MoreOrdersNavGraphKt.invokeCallback10(callback);
      // Catch-all branch that also serves every id above 28 and every negative id.
      default:
        return MoreOrdersNavGraphKt.invokeCallback11(callback);
    }
  }
}
