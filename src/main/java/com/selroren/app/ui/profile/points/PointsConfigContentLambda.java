/*
 * A two-argument content lambda that captures a navigation callback, a State, a Configuration, a
 * Context, the account view model and a MutableState. On invoke it passes all six, with the
 * Composer and change flags, to pointsScreenContent or pointsScreenBody. Both branches get the
 * same arguments, so only lambdaId decides which one runs.
 */
package com.selroren.app.ui.profile.points;

import android.content.Context;
import android.content.res.Configuration;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.selroren.app.ui.profile.AccountMainScreenViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable content of the points screen selected by {@code lambdaId}.
 */
public final class PointsConfigContentLambda implements Function2 {
  /**
   * Zero selects pointsScreenContent, and any other value selects pointsScreenBody.
   */
  public final int lambdaId;
  public final Function1 onNavigate;
  public final State state;
  /**
   * The Configuration and Context objects captured at construction are passed on every call, and
   * invoke never looks them up again.
   */
  public final Configuration configuration;
  public final Context context;
  public final AccountMainScreenViewModel accountMainScreenViewModel;
  public final MutableState mutableState;

  public PointsConfigContentLambda(Function1 onNavigate, State state, Configuration configuration,
      Context context, AccountMainScreenViewModel accountMainScreenViewModel,
      MutableState mutableState, int lambdaId) {
    this.lambdaId = lambdaId;
    this.onNavigate = onNavigate;
    this.state = state;
    this.configuration = configuration;
    this.context = context;
    this.accountMainScreenViewModel = accountMainScreenViewModel;
    this.mutableState = mutableState;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    switch (lambdaId) {
      case 0:
        {
          Composer composer = (Composer) composerArg;
          // Unboxing the Integer means a null change-flags argument throws NullPointerException,
          // and a non-Integer throws ClassCastException, in either branch.
          int intValue = (Integer) changedArg;
          return PointsScreenKt.pointsScreenContent(onNavigate, state, configuration, context,
              accountMainScreenViewModel, mutableState, composer, intValue);
        }
      default:
        {
          Composer composer = (Composer) composerArg;
          int intValue = (Integer) changedArg;
          return PointsScreenKt.pointsScreenBody(onNavigate, state, configuration, context,
              accountMainScreenViewModel, mutableState, composer, intValue);
        }
    }
  }
}
