/*
 * Turns a product and a Function1 into a no-argument action, for example a click handler. kind
 * picks which handler runs: 0 for click, 1 for increment, and any other value for decrement. The
 * same product and callback are passed to whichever handler runs.
 */
package com.selroren.feature.orders.ui.refund;

import com.selroren.core.data.ui_model.orders.OrderDetailProductUIModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OrderRefundProductLambda0 implements Function0 {
  public final int kind;
  public final OrderDetailProductUIModel product;
  public final Function1 onClick;

  public OrderRefundProductLambda0(OrderDetailProductUIModel orderDetailProductUIModel,
      Function1 function1, int i) {
    this.kind = i;
    this.product = orderDetailProductUIModel;
    this.onClick = function1;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        return OrderRefundProductContentKt.onProductClickLambda(this.product, this.onClick);
      case 1:
        return OrderRefundProductContentKt.onProductIncrementLambda(this.product, this.onClick);
      // Covers kind 2 and any value outside 0 and 1.
      default:
        return OrderRefundProductContentKt.onProductDecrementLambda(this.product, this.onClick);
    }
  }
}
