/*
 * Captures a Context and a MutableState as a no-argument function whose invoke forwards both to
 * one of four action handlers, chosen by caseId. The handlers are the category-list handler for 0,
 * the sub-category handler for 1, the search handler for 2, and the payment handler for any other
 * value.
 */
package com.selroren.app.ui.home.category.screens;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.selroren.app.ui.product.search.content.search.SearchContentKt;
import com.selroren.feature.checkout.ui.screens.payment.content.PaymentContentKt;

import kotlin.jvm.functions.Function0;

public final class CategoryContextStateAction implements Function0 {
  // Selects which wrapped lambda body invoke() runs.
  public final int caseId;

  public final MutableState state;

  public final Context context;

  public CategoryContextStateAction(Context context, MutableState state, int caseId) {
    this.caseId = caseId;
    this.context = context;
    this.state = state;
  }

  /**
   * Same result as the other constructor with the first two parameters swapped, so callers can use
   * either order, and caseId is stored without a range check.
   */
  public CategoryContextStateAction(MutableState state, Context context, int caseId) {
    this.caseId = caseId;
    this.state = state;
    this.context = context;
  }

  @Override
  public final Object invoke() {
    switch (this.caseId) {
      case 0:
        return CategoryListScreenKt.onCategoryListAction(this.context, this.state);
      case 1:
        return SubCategoryScreenKt.onSubCategoryAction(this.context, this.state);
      case 2:
        return SearchContentKt.onSearchAction(this.context, this.state);
      // Every caseId outside 0 to 2, including negatives, reaches the payment handler.
      default:
        return PaymentContentKt.onPaymentAction(this.context, this.state);
    }
  }
}
