/*
 * Adapts two StoresScreenKt handlers to a one-argument function over the captured StoresViewModel.
 * The incoming value is cast to the type the chosen handler takes.
 */
package com.selroren.feature.stores.ui.screens;

import com.selroren.feature.init.data.ui.ModalDrawerUIModel;

import kotlin.jvm.functions.Function1;

/**
 * Shared one-argument callback of the stores screen; {@code kind} selects which body runs.
 */
public final class StoresScreenCallback implements Function1 {
   public final int kind;
   public final StoresViewModel model;

   public StoresScreenCallback(StoresViewModel model, int kind) {
      this.kind = kind;
      this.model = model;
   }

   @Override
   public final Object invoke(Object value) {
      // Kind 0 expects a Boolean and any other kind expects a ModalDrawerUIModel. A null value
      // passes either cast and reaches the handler as null.
      switch (this.kind) {
         case 0:
            return StoresScreenKt.onStoresToggleChanged(this.model, (Boolean) value);
         default:
            return StoresScreenKt.onModalDrawerItemSelected(this.model, (ModalDrawerUIModel) value);
      }
   }
}
