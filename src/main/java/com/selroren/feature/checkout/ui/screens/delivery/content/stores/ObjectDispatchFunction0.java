/*
 * Wraps a no-argument callback whose captured object is either the choose-store view model or a
 * lazy list state, depending on the id.
 */
package com.selroren.feature.checkout.ui.screens.delivery.content.stores;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.jvm.functions.Function0;

// Dispatches to one of several lambdas by id; the target's type depends on the id.
public final class ObjectDispatchFunction0 implements Function0 {
  public final int id;

  public final Object target;

  /**
   * The target is not type-checked here, so a mismatched id and target fails with
   * ClassCastException only when invoke runs.
   */
  public ObjectDispatchFunction0(Object object, int id) {
    this.id = id;
    target = object;
  }

  @Override
  public final Object invoke() {
    // Id 0 passes the view model to launchSuccessEmit, and any other id passes the list state to
    // the shouldTopPadding lambda.
    switch (this.id) {
      case 0:
        ChooseStoreViewModel chooseStoreViewModel = (ChooseStoreViewModel)target;
        return ChooseStoreViewModel$updateCheckoutData$1$1.launchSuccessEmit(chooseStoreViewModel);
    }
    return ChooseStoreScreenKt.shouldTopPadding$lambda$2((LazyListState)target);
  }
}
