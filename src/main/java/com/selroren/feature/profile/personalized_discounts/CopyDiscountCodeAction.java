/*
 * A zero-argument action that copies a discount code. It captures a clipboard manager, the code
 * string, a Context and a MutableState at construction. invoke passes all four, unchanged, to one
 * of two copy helpers: PersonalizedDiscountScreenKt.copyDiscountCode for variant 0, or
 * DiscountCodeStickyKt.copyCodeToClipboard for any other value.
 */
package com.selroren.feature.profile.personalized_discounts;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.ClipboardManager;

import com.selroren.core.ui.custom.view.product.sticky.DiscountCodeStickyKt;

import kotlin.jvm.functions.Function0;

public final class CopyDiscountCodeAction implements Function0 {
  public final int variant;
  public final ClipboardManager clipboardManager;
  public final String code;
  public final Context context;
  /**
   * The state is only forwarded to the helper; this class never reads or writes it itself.
   */
  public final MutableState state;

  public CopyDiscountCodeAction(ClipboardManager clipboardManager, String str, Context context, MutableState mutableState, int i) {
    this.variant = i;
    this.clipboardManager = clipboardManager;
    this.code = str;
    this.context = context;
    this.state = mutableState;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    // Fields are copied to locals before the switch, and both branches receive the same four
    // arguments in the same order.
    int i = this.variant;
    ClipboardManager clipboardManager = this.clipboardManager;
    String str = this.code;
    Context context = this.context;
    MutableState mutableState = this.state;
    switch (i) {
      case 0:
        return PersonalizedDiscountScreenKt.copyDiscountCode(clipboardManager, str, context, mutableState);
      default:
        return DiscountCodeStickyKt.copyCodeToClipboard(clipboardManager, str, context, mutableState);
    }
  }
}
