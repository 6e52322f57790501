/*
 * Carries one store's UI model, a flag and an index. On invoke, it forwards them with the Composer
 * and the changed Integer either to the store-marker content or to the custom info-window content.
 */
package com.selroren.feature.stores.ui.screens;

import androidx.compose.runtime.Composer;

import com.selroren.core.data.ui_model.StoresUIModel;
import com.selroren.core.ui.custom.view.map.CustomInfoWindowKt;

import kotlin.jvm.functions.Function2;

/**
 * Shared composable lambda for a store on the map; {@code kind} selects which body runs.
 */
public final class MapMarkerLambda implements Function2 {
   public final int kind;
   public final StoresUIModel model;
   public final boolean flag;
   public final int index;

   public MapMarkerLambda(StoresUIModel model, boolean flag, int index, int kind) {
      this.kind = kind;
      this.model = model;
      this.flag = flag;
      this.index = index;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Only 0 picks the marker body. Any other kind, for example 1 or -1, falls through to the
      // info-window body.
      switch (this.kind) {
         case 0:
            // The casts assume invoke receives a Composer and an Integer. Other argument types
            // throw ClassCastException here, when the function is called rather than when it is
            // built.
            return StoreScreenContentKt.storeMarkerContent(this.model, this.flag, this.index, (Composer) composer, (Integer) changed);
         default:
            return CustomInfoWindowKt.customInfoWindowContent(this.model, this.flag, this.index, (Composer) composer, (Integer) changed);
      }
   }
}
