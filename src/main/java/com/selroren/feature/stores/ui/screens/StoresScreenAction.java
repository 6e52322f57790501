/*
 * Wraps one of two StoresScreenKt calls as a no-argument function. Both calls receive the same
 * view model, Android Context and Compose State captured at construction, and kind decides which
 * call invoke makes.
 */
package com.selroren.feature.stores.ui.screens;

import android.content.Context;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

/**
 * Shared no-argument action of the stores screen; {@code kind} selects which body runs.
 */
public final class StoresScreenAction implements Function0 {
   public final int kind;
   public final StoresViewModel model;
   public final Context context;
   public final State state;

   public StoresScreenAction(StoresViewModel model, Context context, State state, int kind) {
      this.kind = kind;
      this.model = model;
      this.context = context;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      // Kind 0 runs the location-state action. Any other value, such as 1, runs the refresh
      // variant with the same three inputs.
      switch (this.kind) {
         case 0:
            return StoresScreenKt.runWithLocationState(this.model, this.context, this.state);
         default:
            return StoresScreenKt.refreshWithLocationState(this.model, this.context, this.state);
      }
   }
}
