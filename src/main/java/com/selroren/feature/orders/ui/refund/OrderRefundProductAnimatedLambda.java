/*
 * Supplies the body of an animated-visibility block for a refund product as a Function3 over
 * AnimatedVisibilityScope, Composer and Integer. The product and the selection callback are fixed
 * at construction. kind 0 renders the product content and any other kind renders the product
 * detail content.
 */
package com.selroren.feature.orders.ui.refund;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;

import com.selroren.core.data.ui_model.orders.OrderDetailProductUIModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class OrderRefundProductAnimatedLambda implements Function3 {
  public final int kind;
  public final OrderDetailProductUIModel product;
  public final Function1 onSelect;

  public OrderRefundProductAnimatedLambda(
      OrderDetailProductUIModel orderDetailProductUIModel, Function1 function1, int i) {
    this.kind = i;
    this.product = orderDetailProductUIModel;
    this.onSelect = function1;
  }

  /**
   * The three arguments are cast and unboxed before branching, so the argument contract is the
   * same for both kinds.
   */
  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3) {
    int i = this.kind;
    AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) obj;
    Composer composer = (Composer) obj2;
    int intValue = ((Integer) obj3).intValue();
    switch (i) {
      case 0:
        return OrderRefundProductContentKt.animatedProductContent(this.product, this.onSelect, animatedVisibilityScope, composer, intValue);
      default:
        return OrderRefundProductContentKt.animatedProductDetailContent(this.product, this.onSelect, animatedVisibilityScope, composer, intValue);
    }
  }
}
