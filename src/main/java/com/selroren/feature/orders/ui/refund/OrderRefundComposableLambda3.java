/*
 * Wraps seven different three-argument calls behind one Function3, chosen by the kind field. Six
 * branches render content and receive a layout or lazy-item scope, a Composer and an Integer from
 * the caller. Kind 4 is the exception: it forwards to BufferedChannel.a and reads its arguments as
 * a Throwable, an untyped value and a CoroutineContext. The captured slots must match the types
 * the selected branch casts them to.
 */
package com.selroren.feature.orders.ui.refund;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.selroren.app.data.collection.CacheCollectionsData;
import com.selroren.app.ui.user.check_user.content.mail_or_phone.CheckUserMailOrPhoneContentKt;
import com.selroren.core.data.ui_model.checkout.DeliveryModesUIModel;
import com.selroren.feature.checkout.ui.screens.delivery.content.address.AdressContentKt;
import com.selroren.feature.checkout.ui.screens.payment.content.pay_at_door.PayAtDoorContentKt;
import com.selroren.feature.orders.ui.review.ReviewPhotosComponentKt;
import com.selroren.feature.profile.collections.CollectionViewModel;
import com.selroren.feature.profile.collections.screens.CollectionsScreenContentKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.selects.SelectInstance;

/**
 * Holds three untyped captured values plus the kind, and none of them change after construction.
 */
public final class OrderRefundComposableLambda3 implements Function3 {
  public final int kind;
  public final Object second;
  public final Object first;
  public final Object third;

  /**
   * Always sets kind 1. The String goes into second and the first Function0 into first, a swapped
   * order that case 1 undoes when it calls photoItemColumnContent.
   */
  public OrderRefundComposableLambda3(String str, Function0 function0, Function0 function02) {
    this.kind = 1;
    this.second = str;
    this.first = function0;
    this.third = function02;
  }

  /**
   * Kind is the second parameter here, between the first slot and the other two, so callers must
   * keep that argument order.
   */
  public OrderRefundComposableLambda3(Object obj, int i, Object obj2, Object obj3) {
    this.kind = i;
    this.first = obj;
    this.second = obj2;
    this.third = obj3;
  }

  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3) {
    switch (this.kind) {
      case 0:
        // The Integer is passed boxed, without unboxing, so a null here reaches the callee rather
        // than failing in this method.
        return OrderRefundSuccessScreenKt.successColumnContent((ImageVector) this.first, (String) this.second, (String) this.third, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
      case 1:
        return ReviewPhotosComponentKt.photoItemColumnContent((String) this.second, (Function0) this.first, (Function0) this.third, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
      case 2:
        return CollectionsScreenContentKt.collectionItemContent((CollectionViewModel) this.first, (CacheCollectionsData.CacheCollectionsDetails) this.second, (Function1) this.third, (LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
      case 3:
        return AdressContentKt.deliveryModeColumnContent((Modifier) this.first, (DeliveryModesUIModel) this.second, (Function1) this.third, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
      case 4:
        // The only branch that is not a composable: obj is cast to Throwable and obj2 is passed
        // through uncast.
        return BufferedChannel.a(this.first, (BufferedChannel) this.second, (SelectInstance) this.third, (Throwable) obj, obj2, (CoroutineContext) obj3);
      case 5:
        return PayAtDoorContentKt.consentColumn((Modifier) this.first, (String) this.second, (Function1) this.third, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
      // Handles kind 6 and any other unmatched value, and all three slots must be Function0.
      default:
        return CheckUserMailOrPhoneContentKt.mailOrPhoneColumnContent((Function0) this.first, (Function0) this.second, (Function0) this.third, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
    }
  }
}
