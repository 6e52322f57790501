/*
 * Turns a one-argument callback into a call on one of two choose-store screen lambdas that act on
 * the captured view model.
 */
package com.selroren.feature.checkout.ui.screens.delivery.content.stores;

import com.selroren.feature.init.data.ui.ModalDrawerUIModel;

import kotlin.jvm.functions.Function1;

// Dispatches to one of several lambdas by id.
public final class ChooseStoreModelFunction1 implements Function1 {
  public final int id;

  public final ChooseStoreViewModel viewModel;

  public ChooseStoreModelFunction1(ChooseStoreViewModel chooseStoreViewModel, int id) {
    this.id = id;
    viewModel = chooseStoreViewModel;
  }

  @Override
  public final Object invoke(Object object) {
    // Id 0 expects a Boolean and unboxes it, so a null argument throws NullPointerException. Every
    // other id casts the argument to ModalDrawerUIModel instead.
    switch (this.id) {
      case 0:
        return ChooseStoreScreenKt.ChooseStoreContent$lambda$16$lambda$4$lambda$3(viewModel, ((Boolean)object).booleanValue());
    }
    return ChooseStoreScreenKt.ChooseStoreContent$lambda$16$lambda$9$lambda$8$lambda$7(viewModel, (ModalDrawerUIModel)object);
  }
}
