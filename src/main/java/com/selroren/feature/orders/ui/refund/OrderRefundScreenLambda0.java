/*
 * Binds a refund view model to a no-argument action. kind 0 runs the continue action and any other
 * value resets the refund channel.
 */
package com.selroren.feature.orders.ui.refund;

import kotlin.jvm.functions.Function0;

public final class OrderRefundScreenLambda0 implements Function0 {
  public final int kind;
  public final OrderRefundViewModel viewModel;

  public OrderRefundScreenLambda0(OrderRefundViewModel orderRefundViewModel, int i) {
    this.kind = i;
    this.viewModel = orderRefundViewModel;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        return OrderRefundScreenKt.onContinueClick(this.viewModel);
      default:
        return OrderRefundScreenKt.onResetRefundChannel(this.viewModel);
    }
  }
}
