/*
 * Wraps one of six composable calls as a two-argument function that takes a Composer and an
 * Integer, so the call can be run again later with the values it was built with. The kind field
 * chooses the target: kinds 0 to 4 each map to one call, and any other value reaches the custom
 * picker. Each constructor stores the call's own arguments in first, second and third, together
 * with a Modifier and two int masks. invoke casts those slots back to the types the chosen kind
 * expects, so the kind and the stored slot types must always agree.
 */
package com.selroren.feature.orders.ui.refund;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.ContentScale;

import com.selroren.app.data.payment.PaymentModesData;
import com.selroren.core.ui.custom.view.imageView.SelrorenImageViewKt;
import com.selroren.core.ui.custom.view.picker.CustomPickerKt;
import com.selroren.feature.checkout.ui.screens.payment.content.pay_at_door.PayAtDoorContentKt;
import com.selroren.feature.orders.ui.review.ReviewPhotosComponentKt;
import com.selroren.feature.orders.ui.review.ReviewScreenKt;
import com.selroren.feature.orders.ui.review.ReviewScreenViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * An instance is immutable once built, so invoking it again with another Composer repeats the same
 * call with the same captured arguments.
 */
public final class OrderRefundComposableLambda2 implements Function2 {
  /**
   * Selects the switch branch in invoke: 0 success message, 1 review photos, 2 review screen, 3
   * image view, 4 pay-at-door option, and any other value the custom picker.
   */
  public final int kind;
  /**
   * Passed through unchanged as the first of the two int arguments after the captured values in
   * every branch.
   */
  public final int changed;
  public final int changedDefaults;
  public final Modifier modifier;
  /**
   * Untyped slots whose meaning depends on kind, and each branch in invoke casts them to fixed
   * types, so a mismatch with kind throws ClassCastException only when invoke runs.
   */
  public final Object first;
  public final Object second;
  public final Object third;

  /**
   * Always sets kind 3. The ContentScale goes into second and the Function1 into third, which is
   * the order that case 3 reads back.
   */
  public OrderRefundComposableLambda2(String str, Modifier modifier, ContentScale contentScale,
      Function1 function1, int i, int i2) {
    this.kind = 3;
    this.first = str;
    this.modifier = modifier;
    this.second = contentScale;
    this.third = function1;
    this.changed = i;
    this.changedDefaults = i2;
  }

  /**
   * The only constructor that takes kind from the caller, as the last argument. For example, (mod,
   * vm, f0, f1, 7, 0, 2) builds a review-screen call, and a later invoke(composer, 1) runs
   * reviewScreenRestart(mod, vm, f0, f1, 7, 0, composer, 1).
   */
  public OrderRefundComposableLambda2(Modifier modifier,
      Object obj, Object obj2, Object obj3, int i,
      int i2, int i3) {
    this.kind = i3;
    this.modifier = modifier;
    this.first = obj;
    this.second = obj2;
    this.third = obj3;
    this.changed = i;
    this.changedDefaults = i2;
  }

  /**
   * Always sets kind 0. The ImageVector is stored in third and the second String in second, which
   * is the reverse of the parameter order, and case 0 reads them back the same way.
   */
  public OrderRefundComposableLambda2(String str, ImageVector imageVector, String str2,
      Modifier modifier, int i, int i2) {
    this.kind = 0;
    this.first = str;
    this.third = imageVector;
    this.second = str2;
    this.modifier = modifier;
    this.changed = i;
    this.changedDefaults = i2;
  }

  /**
   * Always sets kind 1, with the list in first, the Function0 in second and the Function1 in
   * third.
   */
  public OrderRefundComposableLambda2(List list, Function0 function0, Function1 function1,
      Modifier modifier, int i, int i2) {
    this.kind = 1;
    this.first = list;
    this.second = function0;
    this.third = function1;
    this.modifier = modifier;
    this.changed = i;
    this.changedDefaults = i2;
  }

  /**
   * obj must be a Composer and obj2 a non-null Integer; a null obj2 throws NullPointerException on
   * unboxing. The position of the modifier differs by target: 4th for kinds 0 and 1, 2nd for kind
   * 3, and 1st for kinds 2, 4 and the default.
   */
  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (this.kind) {
      case 0:
        String str = (String) this.first;
        ImageVector imageVector = (ImageVector) this.third;
        String str2 = (String) this.second;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        return OrderRefundSuccessScreenKt.successMessageRestart(str, imageVector, str2, this.modifier, this.changed, this.changedDefaults, composer, intValue);
      case 1:
        List list = (List) this.first;
        Function0 function0 = (Function0) this.second;
        Function1 function1 = (Function1) this.third;
        Composer composer2 = (Composer) obj;
        int intValue2 = ((Integer) obj2).intValue();
        return ReviewPhotosComponentKt.reviewPhotosRestart(list, function0, function1, this.modifier, this.changed, this.changedDefaults, composer2, intValue2);
      case 2:
        ReviewScreenViewModel reviewScreenViewModel = (ReviewScreenViewModel) this.first;
        Function0 function02 = (Function0) this.second;
        Function0 function03 = (Function0) this.third;
        Composer composer3 = (Composer) obj;
        int intValue3 = ((Integer) obj2).intValue();
        return ReviewScreenKt.reviewScreenRestart(this.modifier, reviewScreenViewModel, function02, function03, this.changed, this.changedDefaults, composer3, intValue3);
      case 3:
        String str3 = (String) this.first;
        ContentScale contentScale = (ContentScale) this.second;
        Function1 function12 = (Function1) this.third;
        Composer composer4 = (Composer) obj;
        int intValue4 = ((Integer) obj2).intValue();
        return SelrorenImageViewKt.selrorenImageViewRestart(str3, this.modifier, contentScale, function12, this.changed, this.changedDefaults, composer4, intValue4);
      case 4:
        PaymentModesData.PaymentModeType paymentModeType = (PaymentModesData.PaymentModeType) this.first;
        // The cast needs the concrete ArrayList type, so a List of any other class stored here
        // fails at invoke.
        ArrayList arrayList = (ArrayList) this.second;
        Function1 function13 = (Function1) this.third;
        Composer composer5 = (Composer) obj;
        int intValue5 = ((Integer) obj2).intValue();
        return PayAtDoorContentKt.recomposeOptionContent(this.modifier, paymentModeType, arrayList, function13, this.changed, this.changedDefaults, composer5, intValue5);
      // Reached by kind 5 and also by any unexpected value, including negative ones, and all three
      // slots must then hold Strings.
      default:
        String str4 = (String) this.first;
        String str5 = (String) this.second;
        String str6 = (String) this.third;
        Composer composer6 = (Composer) obj;
        int intValue6 = ((Integer) obj2).intValue();
        return CustomPickerKt.customPickerRestart(this.modifier, str4, str5, str6, this.changed, this.changedDefaults, composer6, intValue6);
    }
  }
}
