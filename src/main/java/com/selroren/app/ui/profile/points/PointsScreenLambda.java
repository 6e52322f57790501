/*
 * Re-enters one of three points screens (detail, movements or main). It passes a captured view
 * model, navigation callback and change flags, plus the Composer and a second flags value given at
 * call time.
 */
package com.selroren.app.ui.profile.points;

import androidx.compose.runtime.Composer;

import com.selroren.app.ui.profile.AccountMainScreenViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes the points screen selected by {@code lambdaId}.
 */
public final class PointsScreenLambda implements Function2 {
  public final int lambdaId;
  public final AccountMainScreenViewModel accountMainScreenViewModel;
  public final Function1 onNavigate;
  /**
   * Flags captured at construction and passed unchanged on every call, kept apart from the changed
   * value given to invoke.
   */
  public final int changedFlags;

  public PointsScreenLambda(AccountMainScreenViewModel accountMainScreenViewModel, Function1 onNavigate,
      int changedFlags, int lambdaId) {
    this.lambdaId = lambdaId;
    this.accountMainScreenViewModel = accountMainScreenViewModel;
    this.onNavigate = onNavigate;
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    int id = lambdaId;
    Composer composer = (Composer) composerArg;
    // Unboxing to int means a null second argument throws NullPointerException before any screen
    // is entered.
    int intValue = (Integer) changedArg;
    // Zero selects the detail screen, one the movements screen, and any other value the points
    // screen.
    switch (id) {
      case 0:
        return PointDetailScreenKt.recomposePointDetailScreen(accountMainScreenViewModel, onNavigate,
            changedFlags, composer, intValue);
      case 1:
        return PointMovementsScreenKt.recomposePointMovementsScreen(accountMainScreenViewModel,
            onNavigate, changedFlags, composer, intValue);
      default:
        return PointsScreenKt.recomposePointsScreen(accountMainScreenViewModel, onNavigate,
            changedFlags, composer, intValue);
    }
  }
}
