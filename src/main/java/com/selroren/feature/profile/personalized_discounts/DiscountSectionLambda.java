/*
 * A Function3 that renders the discount filter section from two item lists and two callbacks
 * captured at construction. invoke casts the scope, Composer and Integer arguments and forwards
 * them, with the captured values, to PersonalizedDiscountScreenKt. Variant 0 lays out
 * DiscountFilterColumn in a ColumnScope, and any other value lays out DiscountFilters in a
 * FlowRowScope.
 */
package com.selroren.feature.profile.personalized_discounts;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class DiscountSectionLambda implements Function3 {
  public final int variant;
  public final List items;
  public final List otherItems;
  public final Function1 onAction;
  public final Function1 onOtherAction;

  public DiscountSectionLambda(List list, List list2, Function1 function1, Function1 function12, int i) {
    this.variant = i;
    this.items = list;
    this.otherItems = list2;
    this.onAction = function1;
    this.onOtherAction = function12;
  }

  @Override // kotlin.jvm.functions.Function3
  public final Object invoke(Object obj, Object obj2, Object obj3) {
    switch (this.variant) {
      case 0: {
        ColumnScope scope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        // The Integer is unboxed here, so a null third argument throws NullPointerException.
        int intValue = (Integer) obj3;
        return PersonalizedDiscountScreenKt.DiscountFilterColumn(items, otherItems, onAction, onOtherAction, scope, composer, intValue);
      }
      default: {
        // Every non-zero variant requires a FlowRowScope. Passing a ColumnScope there throws
        // ClassCastException.
        FlowRowScope scope = (FlowRowScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        return PersonalizedDiscountScreenKt.DiscountFilters(items, otherItems, onAction, onOtherAction, scope, composer, intValue);
      }
    }
  }
}
