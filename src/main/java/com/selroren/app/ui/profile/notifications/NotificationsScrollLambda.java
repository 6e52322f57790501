/*
 * Holds a list's scroll state and a State value, and on each invoke asks the notifications screen
 * or the orders screen whether more items should load. The boolean answer is returned boxed as an
 * Object.
 */
package com.selroren.app.ui.profile.notifications;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.State;

import com.selroren.feature.orders.ui.list.OrdersScreenKt;

import kotlin.jvm.functions.Function0;

/**
 * Evaluates a scroll-derived condition for the list selected by {@code lambdaId}.
 */
public final class NotificationsScrollLambda implements Function0 {
  /**
   * Zero consults the notifications check, and any other value the orders check.
   */
  public final int lambdaId;
  public final LazyListState lazyListState;
  public final State state;

  public NotificationsScrollLambda(LazyListState lazyListState, State state, int lambdaId) {
    this.lambdaId = lambdaId;
    this.lazyListState = lazyListState;
    this.state = state;
  }

  @Override
  public final Object invoke() {
    boolean result;
    switch (lambdaId) {
      case 0:
        result = NotificationsScreenKt.shouldLoadMore(lazyListState, state);
        break;
      default:
        result = OrdersScreenKt.shouldLoadMore(lazyListState, state);
        break;
    }
    return result;
  }
}
