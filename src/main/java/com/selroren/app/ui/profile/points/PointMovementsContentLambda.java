/*
 * A two-argument content lambda that carries the list state, navigation callback, screen State,
 * account view model and a MutableState. On invoke it hands all five, with the Composer and change
 * flags, to one of two point-movements rendering functions. Both branches receive identical
 * arguments, so two instances with the same captures differ only in lambdaId.
 */
package com.selroren.app.ui.profile.points;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.selroren.app.ui.profile.AccountMainScreenViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable content of the point movements screen selected by {@code lambdaId}.
 */
public final class PointMovementsContentLambda implements Function2 {
  /**
   * Zero selects pointMovementsContent, and any other value selects pointMovementsListContent.
   */
  public final int lambdaId;
  public final LazyListState lazyListState;
  public final Function1 onNavigate;
  public final State state;
  public final AccountMainScreenViewModel accountMainScreenViewModel;
  public final MutableState mutableState;

  public PointMovementsContentLambda(LazyListState lazyListState, Function1 onNavigate, State state,
      AccountMainScreenViewModel accountMainScreenViewModel, MutableState mutableState, int lambdaId) {
    this.lambdaId = lambdaId;
    this.lazyListState = lazyListState;
    this.onNavigate = onNavigate;
    this.state = state;
    this.accountMainScreenViewModel = accountMainScreenViewModel;
    this.mutableState = mutableState;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    switch (lambdaId) {
      case 0:
        {
          Composer composer = (Composer) composerArg;
          // The Integer cast is unboxed to int, so a null change-flags argument throws
          // NullPointerException and a non-Integer throws ClassCastException. The same holds in
          // the other branch.
          int intValue = (Integer) changedArg;
          return PointMovementsScreenKt.pointMovementsContent(lazyListState, onNavigate, state,
              accountMainScreenViewModel, mutableState, composer, intValue);
        }
      default:
        {
          Composer composer = (Composer) composerArg;
          int intValue = (Integer) changedArg;
          return PointMovementsScreenKt.pointMovementsListContent(lazyListState, onNavigate, state,
              accountMainScreenViewModel, mutableState, composer, intValue);
        }
    }
  }
}
