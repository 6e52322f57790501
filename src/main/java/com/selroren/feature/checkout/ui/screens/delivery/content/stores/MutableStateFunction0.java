/*
 * Adapts a no-argument call into one of two choose-store screen lambdas, each of which receives
 * the same captured mutable Compose state.
 */
package com.selroren.feature.checkout.ui.screens.delivery.content.stores;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

// Dispatches to one of several lambdas by id.
public final class MutableStateFunction0 implements Function0 {
  public final int id;

  public final MutableState state;

  public MutableStateFunction0(MutableState mutableState, int id) {
    this.id = id;
    state = mutableState;
  }

  @Override
  public final Object invoke() {
    // Id 0 selects lambda 7/6, and any other id selects the lambda nested under 13 and 12.
    switch (this.id) {
      case 0:
        return ChooseStoreScreenKt.ChooseStoreContent$lambda$16$lambda$7$lambda$6(state);
    }
    return ChooseStoreScreenKt.ChooseStoreContent$lambda$16$lambda$13$lambda$12$lambda$11(state);
  }
}
