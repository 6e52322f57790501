/*
 * Wraps a no-argument call that forwards a context, the choose-store view model and a Compose
 * state to one of two screen lambdas.
 */
package com.selroren.feature.checkout.ui.screens.delivery.content.stores;

import android.content.Context;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

// Dispatches to one of two lambdas; the constructor used picks which.
public final class ChooseStoreContextFunction0 implements Function0 {
  public final int id;

  public final ChooseStoreViewModel viewModel;

  public final Context context;

  public final State state;

  /**
   * The parameter order selects the target, and putting the view model first gives id 0. Both
   * constructors take the same three types, so swapping the first two arguments at a call site
   * switches lambdas without any compile error.
   */
  public ChooseStoreContextFunction0(ChooseStoreViewModel chooseStoreViewModel, Context context, State state) {
    this.viewModel = chooseStoreViewModel;
    this.context = context;
    this.state = state;
    this.id = 0;
  }

  /**
   * Putting the context first gives id 1, which invoke sends to lambda 15.
   */
  public ChooseStoreContextFunction0(Context context, ChooseStoreViewModel chooseStoreViewModel, State state) {
    this.id = 1;
    this.context = context;
    this.viewModel = chooseStoreViewModel;
    this.state = state;
  }

  @Override
  public final Object invoke() {
    // Both targets receive the fields in the same order (context, view model, state), whichever
    // constructor set them.
    switch (this.id) {
      case 0:
        return ChooseStoreScreenKt.ChooseStoreContent$lambda$16$lambda$6(this.context, this.viewModel, this.state);
    }
    return ChooseStoreScreenKt.ChooseStoreContent$lambda$16$lambda$15(this.context, this.viewModel, this.state);
  }
}
