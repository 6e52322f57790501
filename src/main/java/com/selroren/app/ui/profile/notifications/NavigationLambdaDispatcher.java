/*
 * Routes one argument to one of many static functions, chosen by the integer fixed at
 * construction. The targets span auth navigation, registration, crash logging, cache keys and
 * cache queries. Each instance is a single Kotlin Function1, so a caller expecting a one-argument
 * lambda can hold it without knowing which target runs. invoke casts the argument to the type the
 * chosen target takes and returns that target's result unchanged. No state is kept between calls,
 * and the id never changes after construction.
 */
package com.selroren.app.ui.profile.notifications;

import android.content.Intent;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.material3.DrawerValue;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;
import androidx.sqlite.SQLiteConnection;

import com.selroren.app.ui.user.auth.AuthNavKt;
import com.selroren.app.ui.user.register.UserRegisterScreenHostKt;
import com.selroren.app.utils.CrashlyticsUtil;
import com.selroren.app.utils.NavigationUtilsKt;
import com.selroren.core.data.ui_model.NotificationItemUIModel;
import com.selroren.core.network.cache.CacheKeyGenerator;
import com.selroren.core.network.cache.db.CacheDao_Impl;
import com.selroren.core.ui.custom.view.drawer.CustomModalDrawerKt;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * Single-argument lambda that forwards to the function selected by {@code lambdaId}.
 */
public final class NavigationLambdaDispatcher implements Function1 {
  /**
   * Selector fixed for the instance's lifetime: ids 0 through 28 each map to one explicit case,
   * and every other value, negative ones included, falls to the drawer-state branch.
   */
  public final int lambdaId;

  public NavigationLambdaDispatcher(int lambdaId) {
    this.lambdaId = lambdaId;
  }

  @Override
  public final Object invoke(Object value) {
    // A cast that does not match the runtime type of value throws ClassCastException before the
    // target runs. Whoever creates the instance must therefore pair each id with the argument type
    // its case expects: id 0 needs a NotificationItemUIModel, id 8 a Boolean and id 26 a
    // SQLiteConnection.
    switch (lambdaId) {
      case 0:
        return NotificationsScreenKt.handleNotificationItem((NotificationItemUIModel) value);
      case 1:
        return AuthNavKt.configurePopUpTo1((PopUpToBuilder) value);
      case 2:
        return AuthNavKt.configurePopUpTo2((PopUpToBuilder) value);
      case 3:
        return AuthNavKt.configurePopUpTo3((PopUpToBuilder) value);
      case 4:
        return AuthNavKt.configureNavOptions1((NavOptionsBuilder) value);
      case 5:
        return AuthNavKt.configureNavOptions2((NavOptionsBuilder) value);
      case 6:
        return AuthNavKt.configureNavOptions3((NavOptionsBuilder) value);
      case 7:
        return AuthNavKt.configurePopUpTo4((PopUpToBuilder) value);
      case 8:
        return AuthNavKt.onBooleanResult1((Boolean) value);
      case 9:
        return AuthNavKt.configurePopUpTo5((PopUpToBuilder) value);
      case 10:
        return AuthNavKt.configureNavOptions4((NavOptionsBuilder) value);
      case 11:
        return AuthNavKt.configureNavOptions5((NavOptionsBuilder) value);
      case 12:
        return AuthNavKt.configureNavOptions6((NavOptionsBuilder) value);
      case 13:
        return AuthNavKt.configureNavOptions7((NavOptionsBuilder) value);
      case 14:
        return AuthNavKt.configurePopUpTo6((PopUpToBuilder) value);
      case 15:
        return AuthNavKt.configurePopUpTo7((PopUpToBuilder) value);
      case 16:
        return AuthNavKt.configureNavOptions8((NavOptionsBuilder) value);
      case 17:
        return AuthNavKt.configurePopUpTo8((PopUpToBuilder) value);
      case 18:
        return AuthNavKt.onBooleanResult2((Boolean) value);
      case 19:
        return UserRegisterScreenHostKt.configurePopUpTo((PopUpToBuilder) value);
      case 20:
        return UserRegisterScreenHostKt.enterTransition((AnimatedContentTransitionScope) value);
      case 21:
        return UserRegisterScreenHostKt.exitTransition((AnimatedContentTransitionScope) value);
      case 22:
        return CrashlyticsUtil.formatByte((Byte) value);
      case 23:
        return NavigationUtilsKt.configureIntent((Intent) value);
      case 24:
        return CacheKeyGenerator.formatPair((Pair) value);
      case 25:
        return CacheKeyGenerator.formatByte((Byte) value);
      case 26:
        return CacheDao_Impl.runQuery1((SQLiteConnection) value);
      case 27:
        return CacheDao_Impl.runQuery2((SQLiteConnection) value);
      case 28:
        return CacheDao_Impl.runQuery3((SQLiteConnection) value);
      // Catch-all branch: lambdaId 29 and lambdaId -5 both reach confirmStateChange, so a
      // DrawerValue must be passed for any id outside 0 to 28.
      default:
        return CustomModalDrawerKt.confirmStateChange((DrawerValue) value);
    }
  }
}
