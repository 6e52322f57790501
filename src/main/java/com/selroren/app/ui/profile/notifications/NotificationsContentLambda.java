/*
 * A three-argument content lambda that holds seven captured values and forwards them, with the
 * scope, Composer and change flags it receives, to one of two rendering functions. The captured
 * slots are untyped, and their meaning depends on lambdaId. For id 0 they are the notifications
 * view model, coroutine scope, list state, item list, two callbacks and a State. Any other id
 * reads them as a Modifier, six strings and a Function0 for store information.
 */
package com.selroren.app.ui.profile.notifications;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import com.selroren.feature.checkout.ui.screens.delivery.content.stores.PickByStoreContentKt;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

/**
 * Composable content lambda; the captured values are interpreted according to {@code lambdaId}.
 */
public final class NotificationsContentLambda implements Function3 {
  /**
   * Zero selects notificationsContent, and every other value selects storeInfoContent.
   */
  public final int lambdaId;
  public final Object notificationsViewModel;
  public final Object coroutineScope;
  public final Object lazyListState;
  public final Serializable arrayList;
  public final Function function1;
  public final Object function12;
  public final Object state;

  public NotificationsContentLambda(Object notificationsViewModel, Object coroutineScope,
      Object lazyListState, Serializable arrayList, Function function1, Object function12,
      Object state, int lambdaId) {
    this.lambdaId = lambdaId;
    this.notificationsViewModel = notificationsViewModel;
    this.coroutineScope = coroutineScope;
    this.lazyListState = lazyListState;
    this.arrayList = arrayList;
    this.function1 = function1;
    this.function12 = function12;
    this.state = state;
  }

  /**
   * Each captured slot is cast only when invoke runs, so a value of the wrong type for the chosen
   * branch fails with ClassCastException at call time, not at construction. The scope must be an
   * AnimatedVisibilityScope for id 0 and a ColumnScope otherwise.
   */
  @Override
  public final Object invoke(Object scope, Object composer, Object changed) {
    switch (lambdaId) {
      case 0:
        return NotificationsScreenKt.notificationsContent((NotificationsViewModel) notificationsViewModel,
            (CoroutineScope) coroutineScope, (LazyListState) lazyListState, (ArrayList) arrayList,
            (Function1) function1, (Function1) function12, (State) state,
            (AnimatedVisibilityScope) scope, (Composer) composer, (Integer) changed);
      default:
        return PickByStoreContentKt.storeInfoContent((Modifier) notificationsViewModel,
            (String) coroutineScope, (String) lazyListState, (String) arrayList, (Function0) function1,
            (String) function12, (String) state, (ColumnScope) scope, (Composer) composer,
            (Integer) changed);
    }
  }
}
