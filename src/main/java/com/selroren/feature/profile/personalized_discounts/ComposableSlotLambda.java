/*
 * Implements the Function3 slot shape (scope, Composer, Integer) for composable bodies from the
 * personalized discount, list reset, cart, guide, collections and check-user screens. Each
 * instance is built with a fixed variant and passed where a composable slot is expected. invoke
 * casts the three arguments, forwards them to the chosen singleton method and returns its result.
 * The variant is final, so an instance always renders the same body.
 */
package com.selroren.feature.profile.personalized_discounts;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.selroren.app.ui.product.guide.screens.ComposableSingletons$GuideStepButtonKt;
import com.selroren.app.ui.product.guide.screens.categories.ComposableSingletons$GuideResultCategoriesScreenKt;
import com.selroren.app.ui.user.check_user.content.mail_or_phone.ComposableSingletons$CheckUserMailOrPhoneContentKt;
import com.selroren.core.ui.custom.view.buttons.ComposableSingletons$ListResetButtonKt;
import com.selroren.feature.cart.ui.content.product.ComposableSingletons$CartProductItemKt;
import com.selroren.feature.cart.ui.content.sticky_button.ComposableSingletons$CartStickyButtonKt;
import com.selroren.feature.cart.ui.content.summary.ComposableSingletons$CartSummaryContentKt;
import com.selroren.feature.profile.collections.sub_screen.ComposableSingletons$CollectionsScreenKt;

import kotlin.jvm.functions.Function3;

// Shared composable slot lambda; the variant selects which singleton body runs.
public final class ComposableSlotLambda implements Function3 {
  /**
   * Values 0 to 18 select named cases. Anything else, including negatives, runs the check-user row
   * content.
   */
  public final int variant;

  public ComposableSlotLambda(int variant) {
    this.variant = variant;
  }

  @Override // kotlin.jvm.functions.Function3
  public final Object invoke(Object obj, Object obj2, Object obj3) {
    // The cast on obj must match the scope the target expects: RowScope for 0, 1, 11, 13 to 16 and
    // the default; LazyItemScope for 2 to 6, 12, 17 and 18; ColumnScope for 7 and 8;
    // AnimatedVisibilityScope for 9 and 10. For example, passing a ColumnScope with variant 0
    // throws ClassCastException.
    switch (this.variant) {
      case 0:
        // Variants 0 to 7 all target the personalized discount screen. Numbers do not follow the
        // order in the names: 0 is secondRowContent, 1 is firstRowContent, and 5 is
        // firstItemContent.
        return ComposableSingletons$PersonalizedDiscountScreenKt.secondRowContent((RowScope) obj, (Composer) obj2, (Integer) obj3);
      case 1:
        return ComposableSingletons$PersonalizedDiscountScreenKt.firstRowContent((RowScope) obj, (Composer) obj2, (Integer) obj3);
      case 2:
        return ComposableSingletons$PersonalizedDiscountScreenKt.fifthItemContent((LazyItemScope) obj, (Composer) obj2,
            (Integer) obj3);
      case 3:
        return ComposableSingletons$PersonalizedDiscountScreenKt.thirdItemContent((LazyItemScope) obj, (Composer) obj2,
            (Integer) obj3);
      case 4:
        return ComposableSingletons$PersonalizedDiscountScreenKt.fourthItemContent((LazyItemScope) obj, (Composer) obj2,
            (Integer) obj3);
      case 5:
        return ComposableSingletons$PersonalizedDiscountScreenKt.firstItemContent((LazyItemScope) obj, (Composer) obj2,
            (Integer) obj3);
      case 6:
        return ComposableSingletons$PersonalizedDiscountScreenKt.secondItemContent((LazyItemScope) obj, (Composer) obj2,
            (Integer) obj3);
      case 7:
        return ComposableSingletons$PersonalizedDiscountScreenKt.columnContent((ColumnScope) obj, (Composer) obj2, (Integer) obj3);
      case 8:
        // From 8 onward each case belongs to another screen. Renumbering any case changes what
        // every instance built with that number renders.
        return ComposableSingletons$ListResetButtonKt.columnContent((ColumnScope) obj, (Composer) obj2, (Integer) obj3);
      case 9:
        return ComposableSingletons$CartProductItemKt.secondAnimatedContent((AnimatedVisibilityScope) obj, (Composer) obj2,
            (Integer) obj3);
      case 10:
        return ComposableSingletons$CartProductItemKt.firstAnimatedContent((AnimatedVisibilityScope) obj, (Composer) obj2,
            (Integer) obj3);
      case 11:
        return ComposableSingletons$CartStickyButtonKt.rowContent((RowScope) obj, (Composer) obj2, (Integer) obj3);
      case 12:
        return ComposableSingletons$CartSummaryContentKt.itemContent((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
      case 13:
        return ComposableSingletons$GuideStepButtonKt.firstRowContent((RowScope) obj, (Composer) obj2, (Integer) obj3);
      case 14:
        return ComposableSingletons$GuideStepButtonKt.secondRowContent((RowScope) obj, (Composer) obj2, (Integer) obj3);
      case 15:
        return ComposableSingletons$GuideResultCategoriesScreenKt.firstRowContent((RowScope) obj, (Composer) obj2, (Integer) obj3);
      case 16:
        return ComposableSingletons$GuideResultCategoriesScreenKt.secondRowContent((RowScope) obj, (Composer) obj2, (Integer) obj3);
      case 17:
        return ComposableSingletons$CollectionsScreenKt.secondItemContent((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
      case 18:
        return ComposableSingletons$CollectionsScreenKt.firstItemContent((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
      default:
        // The default branch covers 19 and any other unmatched value.
        return ComposableSingletons$CheckUserMailOrPhoneContentKt.rowContent((RowScope) obj, (Composer) obj2, (Integer) obj3);
    }
  }
}
