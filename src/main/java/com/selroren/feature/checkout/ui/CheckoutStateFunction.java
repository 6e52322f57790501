/*
 * Zero-argument callback whose lambdaId selects one of two bodies, each taking the single stored
 * target.
 */
package com.selroren.feature.checkout.ui;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

// Shared lambda class; the id selects which body runs.
public final class CheckoutStateFunction implements Function0 {
   public final int lambdaId;
   public final Object target;

   public CheckoutStateFunction(Object target, int lambdaId) {
      this.lambdaId = lambdaId;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      // Id 0 expects target to be a MutableState and any other id expects a CheckoutViewModel, so
      // passing the wrong object for the id throws ClassCastException at invoke().
      switch(this.lambdaId) {
      case 0:
         return CheckoutScreenKt.SubmitPaymentDetailsButton$lambda$37$dismissErrorPopup((MutableState)this.target);
      default:
         return CheckoutViewModel.onBillingContinue$lambda$1((CheckoutViewModel)this.target);
      }
   }
}
