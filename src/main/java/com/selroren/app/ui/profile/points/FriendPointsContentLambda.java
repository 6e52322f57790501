/*
 * A column-scoped content lambda that renders one friend's points through one of two points-screen
 * functions. It passes the captured points model along with the scope, Composer and change flags
 * it receives.
 */
package com.selroren.app.ui.profile.points;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import com.selroren.core.data.ui_model.FriendUIModel;

import kotlin.jvm.functions.Function3;

/**
 * Composable content for a friend's points, selected by {@code lambdaId}.
 */
public final class FriendPointsContentLambda implements Function3 {
  /**
   * Zero selects friendPointsContent, and every other value selects friendPointsDetailContent.
   */
  public final int lambdaId;
  public final FriendUIModel.Friend.FriendPoints friendPoints;

  public FriendPointsContentLambda(FriendUIModel.Friend.FriendPoints friendPoints, int lambdaId) {
    this.lambdaId = lambdaId;
    this.friendPoints = friendPoints;
  }

  @Override
  public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
    int id = this.lambdaId;
    ColumnScope scope = (ColumnScope) scopeArg;
    Composer composer = (Composer) composerArg;
    // Unboxing to int means a null change-flags argument throws NullPointerException before either
    // branch runs.
    int intValue = (Integer) changedArg;
    switch (id) {
      case 0:
        return PointsScreenKt.friendPointsContent(friendPoints, scope, composer, intValue);
      default:
        return PointsScreenKt.friendPointsDetailContent(friendPoints, scope, composer, intValue);
    }
  }
}
