/*
 * Bundles seven unrelated bodies behind one three-argument function object: store info, checkout
 * address and payment, guide screens, and calls into Compose text and coroutine-channel classes.
 * The constructor captures two values, target and extra, whose real types depend on kind. invoke
 * casts those two values and its three arguments to the types the chosen body expects. Callers
 * must pair each kind with matching target and extra objects, or a ClassCastException appears only
 * when the function runs, not when it is constructed.
 */
package com.selroren.feature.stores.ui.screens;

import android.content.Context;
import android.text.Spannable;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.platform.extensions.SpannableExtensions_androidKt;

import com.selroren.app.ui.product.guide.screens.GuideContentTitleKt;
import com.selroren.app.ui.product.guide.screens.GuideStepButtonKt;
import com.selroren.core.data.ui.guide.GuideUIData;
import com.selroren.core.data.ui_model.StoresUIModel;
import com.selroren.feature.checkout.ui.CheckoutDeliveryType;
import com.selroren.feature.checkout.ui.screens.delivery.content.address.AdressContentKt;
import com.selroren.feature.checkout.ui.screens.payment.content.pay_at_door.PayAtDoorContentKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.channels.BufferedChannel;

/**
 * Shared three-argument lambda; {@code kind} selects which body runs.
 */
public final class StoresComposeLambda implements Function3 {
   /**
    * Chooses the body. Values 0 to 5 have their own cases, and every other value, such as 6 or -1,
    * runs the guide step-button body.
    */
   public final int kind;
   public final Object target;
   public final Object extra;

   public StoresComposeLambda(Object target, Object extra, int kind) {
      this.kind = kind;
      this.target = target;
      this.extra = extra;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      switch (this.kind) {
         case 0:
            // In the visibility bodies (kinds 0, 2, 5 and the default), first is the
            // AnimatedVisibilityScope, second the Composer and third the Integer changed value.
            return StoreScreenContentKt.storeInfoVisibilityContent((Context) this.target, (StoresUIModel) this.extra, (AnimatedVisibilityScope) first, (Composer) second, (Integer) third);
         case 1:
            return SpannableExtensions_androidKt.a((Spannable) this.target, (Function4) this.extra, (SpanStyle) first, (Integer) second, (Integer) third);
         case 2:
            return AdressContentKt.deliveryTypeVisibilityContent((CheckoutDeliveryType) this.target, (Function1) this.extra, (AnimatedVisibilityScope) first, (Composer) second, (Integer) third);
         case 3:
            // Here extra and second are passed on without a cast, so they accept any object. Only
            // target, first and third are type-checked.
            return BufferedChannel.c((Function1) this.target, this.extra, (Throwable) first, second, (CoroutineContext) third);
         case 4:
            // In this body first is a ColumnScope rather than an animation scope, and extra must
            // be a String.
            return PayAtDoorContentKt.payAtDoorColumnContent((Modifier) this.target, (String) this.extra, (ColumnScope) first, (Composer) second, (Integer) third);
         case 5:
            return GuideContentTitleKt.guideTitleVisibilityContent((ColumnScope) this.target, (GuideUIData) this.extra, (AnimatedVisibilityScope) first, (Composer) second, (Integer) third);
         default:
            return GuideStepButtonKt.guideStepButtonVisibilityContent((RowScope) this.target, (Function0) this.extra, (AnimatedVisibilityScope) first, (Composer) second, (Integer) third);
      }
   }
}
