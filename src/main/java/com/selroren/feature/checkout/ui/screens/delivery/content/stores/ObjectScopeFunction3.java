/*
 * Adapts a three-argument composable callback (a scope, the Composer and an Integer) into one of
 * two store-content lambdas that also take a captured object.
 */
package com.selroren.feature.checkout.ui.screens.delivery.content.stores;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

// Dispatches to one of several composable lambdas by id; the target's type depends on the id.
public final class ObjectScopeFunction3 implements Function3 {
  public final int id;

  public final Object target;

  /**
   * With id 0 the target must be a Modifier, and with any other id it must be a Function0;
   * otherwise invoke throws ClassCastException.
   */
  public ObjectScopeFunction3(Object object, int id) {
    this.id = id;
    target = object;
  }

  @Override
  public final Object invoke(Object object, Object object2, Object object3) {
    // The third argument is cast to Integer rather than unboxed, so null reaches the target
    // unchanged.
    switch (this.id) {
      case 0:
        return PickByStoreContentKt.StoresHeader$lambda$67$lambda$66((Modifier)target, (ColumnScope)object, (Composer)object2, (Integer)object3);
    }
    return PickByStoreContentKt.NoStoreAddressesSection$lambda$14$lambda$12$lambda$11((Function0)target, (AnimatedVisibilityScope)object, (Composer)object2, (Integer)object3);
  }
}
