/*
 * Adapts a three-argument composable callback into one of two choose-store screen lambdas that
 * read the same captured state.
 */
package com.selroren.feature.checkout.ui.screens.delivery.content.stores;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function3;

// Dispatches to one of several composable lambdas by id.
public final class StateBoundScopeFunction3 implements Function3 {
  public final int id;

  public final State state;

  public StateBoundScopeFunction3(State state, int id) {
    this.id = id;
    this.state = state;
  }

  @Override
  public final Object invoke(Object object, Object object2, Object object3) {
    // Id 0 expects a LazyItemScope as the first argument, and any other id expects an
    // AnimatedVisibilityScope. In both cases the Composer and Integer arguments pass through
    // unchanged.
    switch (this.id) {
      case 0:
        return ChooseStoreScreenKt.ChooseStoreContent$lambda$16$lambda$13$lambda$12(state, (LazyItemScope)object, (Composer)object2, (Integer)object3);
    }
    return ChooseStoreScreenKt.ChooseStoreContent$lambda$16$lambda$10$lambda$9(state, (AnimatedVisibilityScope)object, (Composer)object2, (Integer)object3);
  }
}
