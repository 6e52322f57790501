/*
 * Adapts a product plus a Function1 into a one-argument callback. The incoming value's type
 * depends on kind: kind 0 expects a Boolean toggle and any other kind an Integer value.
 */
package com.selroren.feature.orders.ui.refund;

import com.selroren.core.data.ui_model.orders.OrderDetailProductUIModel;

import kotlin.jvm.functions.Function1;

public final class OrderRefundProductLambda1 implements Function1 {
  public final int kind;
  public final OrderDetailProductUIModel product;
  public final Function1 onValueChange;

  public OrderRefundProductLambda1(
      OrderDetailProductUIModel orderDetailProductUIModel,
      Function1 function1, int i) {
    this.kind = i;
    this.product = orderDetailProductUIModel;
    this.onValueChange = function1;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (this.kind) {
      case 0:
        // Unboxing means a null or non-Boolean argument fails here with NullPointerException or
        // ClassCastException.
        return OrderRefundProductContentKt.productToggleLambda(this.product, this.onValueChange, ((Boolean) obj).booleanValue());
      default:
        // The same rule applies for Integer: only a non-null Integer is accepted.
        return OrderRefundProductContentKt.productValueLambda(this.product, this.onValueChange, ((Integer) obj).intValue());
    }
  }
}
