/*
 * Binds a refund view model to a one-argument screen callback, with kind choosing the handler.
 * Drawer clicks, product selection and the name, surname and IBAN text changes each cast the
 * incoming value to the type that handler expects.
 */
package com.selroren.feature.orders.ui.refund;

import com.selroren.core.data.ui_model.orders.OrderDetailProductUIModel;
import com.selroren.feature.init.data.ui.ModalDrawerUIModel;

import kotlin.jvm.functions.Function1;

public final class OrderRefundScreenLambda1 implements Function1 {
  public final int kind;
  public final OrderRefundViewModel viewModel;

  public OrderRefundScreenLambda1(OrderRefundViewModel orderRefundViewModel, int i) {
    this.kind = i;
    this.viewModel = orderRefundViewModel;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (this.kind) {
      case 0:
        return OrderRefundScreenKt.onDrawerItemClicked(this.viewModel, (ModalDrawerUIModel) obj);
      case 1:
        // The argument must be an OrderDetailProductUIModel, or the cast throws
        // ClassCastException.
        return OrderRefundScreenKt.onProductSelected(this.viewModel, (OrderDetailProductUIModel) obj);
      case 2:
        return OrderRefundScreenKt.onNameChanged(this.viewModel, (String) obj);
      case 3:
        return OrderRefundScreenKt.onSurnameChanged(this.viewModel, (String) obj);
      // Reached by kind 4 and any other unmatched value, so a kind meant for another handler that
      // falls outside 0 to 3 sends its String to the IBAN handler.
      default:
        return OrderRefundScreenKt.onIbanChanged(this.viewModel, (String) obj);
    }
  }
}
