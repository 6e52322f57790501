/*
 * One Function2 class stands in for three restart lambdas. Each instance captures a Modifier, a
 * Function0 callback, two ints and a kind. invoke passes those unchanged, followed by the Composer
 * and int it receives, to the function the kind selects.
 */
package com.selroren.app.ui.profile;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.selroren.app.ui.profile.address.list.AddressListScreenKt;
import com.selroren.feature.orders.ui.consent.OrderConsentScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Shared recomposition lambda for composables taking a modifier and a callback; kind selects the target
public final class ModifiedSectionLambda implements Function2 {
   public final int kind;
   public final Modifier modifier;
   public final Function0 onClick;
   /**
    * firstInt and secondInt are stored as given and passed on in this order; their meaning belongs
    * to the target functions.
    */
   public final int firstInt;
   public final int secondInt;

   public ModifiedSectionLambda(Modifier modifier, Function0 onClick, int firstInt, int secondInt, int kind) {
      this.kind = kind;
      this.modifier = modifier;
      this.onClick = onClick;
      this.firstInt = firstInt;
      this.secondInt = secondInt;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // Kind 0 goes to the account section and kind 1 to the address list. Any other value,
      // out-of-range ones included, goes to the order consent function.
      switch (this.kind) {
         case 0:
            return AccountMainScreenKt.accountSectionRestart(this.modifier, this.onClick, this.firstInt, this.secondInt, (Composer)p1, ((Integer)p2).intValue());
         case 1:
            return AddressListScreenKt.addressListSectionRestart(this.modifier, this.onClick, this.firstInt, this.secondInt, (Composer)p1, ((Integer)p2).intValue());
         default:
            return OrderConsentScreenKt.orderConsentSectionRestart(this.modifier, this.onClick, this.firstInt, this.secondInt, (Composer)p1, ((Integer)p2).intValue());
      }
   }
}
