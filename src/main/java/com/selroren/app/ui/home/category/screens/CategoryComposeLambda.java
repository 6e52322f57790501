/*
 * Wraps one of two composable content calls as a two-argument function, so that a Composer and an
 * Integer supplied at call time are joined with values captured at construction. The constructor
 * chosen fixes caseId. The State/MutableIntState/Context constructor sets 0 and routes to
 * categoryListContent, and the two-list constructor sets 1 and routes to resultListContent. The
 * three Object fields hold different types in each case, and invoke casts them back to match.
 */
package com.selroren.app.ui.home.category.screens;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.State;

import com.selroren.app.ui.product.search.content.result.ResultContentKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CategoryComposeLambda implements Function2 {
  // Selects which composable body invoke() runs; the Object fields are cast to match it.
  public final int caseId;

  public final Object first;

  public final Object second;

  public final Object third;

  /**
   * Float passed unchanged to whichever content function runs.
   */
  public final float value;

  public final int changed;

  public CategoryComposeLambda(State state, MutableIntState intState, Context context, float value, int changed) {
    this.caseId = 0;
    this.first = state;
    this.second = intState;
    this.third = context;
    this.value = value;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (this.caseId) {
      case 0:
        // A ClassCastException results if obj is not a Composer or obj2 is not an Integer, and a
        // null obj2 fails with NullPointerException when unboxed.
        return CategoryListScreenKt.categoryListContent((State) this.first, (MutableIntState) this.second, (Context) this.third, this.value, this.changed, (Composer) obj, ((Integer) obj2).intValue());
      default:
        // Any caseId other than 0 lands here, so third must hold the Function0 stored by the
        // second constructor.
        return ResultContentKt.resultListContent((List) this.first, (List) this.second, this.value, (Function0) this.third, this.changed, (Composer) obj, ((Integer) obj2).intValue());
    }
  }

  /**
   * Stores the Function0 in third rather than in second, which is the layout the default branch
   * casts against.
   */
  public CategoryComposeLambda(List list, List secondList, float value, Function0 function, int changed) {
    this.caseId = 1;
    this.first = list;
    this.second = secondList;
    this.value = value;
    this.third = function;
    this.changed = changed;
  }
}
