/*
 * Packs two checkout screen callbacks into one Function0 whose lambdaId picks the body at invoke()
 * time; the meaning of first and second depends on that id.
 */
package com.selroren.feature.checkout.ui;

import androidx.compose.runtime.MutableState;

import com.selroren.app.data.payment.PaymentModesData;

import kotlin.jvm.functions.Function0;

// Shared lambda class; the id selects which body runs.
public final class CheckoutPaymentFunction implements Function0 {
   public final int lambdaId;
   public final Object first;
   public final Object second;

   public CheckoutPaymentFunction(Object first, Object second, int lambdaId) {
      this.lambdaId = lambdaId;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke() {
      // Id 0 reads first as a payment mode type and second as the view model; every other id reads
      // first as a Function0 callback and second as a MutableState. For example, new
      // CheckoutPaymentFunction(callback, state, 1) passes state and callback to the
      // SubmitPaymentDetailsButton helper. Arguments that do not match the id fail with
      // ClassCastException.
      switch(this.lambdaId) {
      case 0:
         return CheckoutViewModel$setCardPaymentMethod$1$2.applyPaymentModeType((PaymentModesData.PaymentModeType)this.first, (CheckoutViewModel)this.second);
      default:
         Function0 callback = (Function0)this.first;
         return CheckoutScreenKt.SubmitPaymentDetailsButton$lambda$37$dismissErrorPopup$1$2((MutableState)this.second, callback);
      }
   }
}
