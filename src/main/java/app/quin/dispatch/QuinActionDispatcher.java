/*
 * Packs many unrelated one-argument functions into a single Function1 class and picks which one
 * runs by the kind fixed at construction. invoke casts its argument to the type the chosen target
 * expects, so the caller must pass a Context, MutableCreationExtras, Action,
 * ProductListingViewType or NativeKeys to match the kind, or a ClassCastException follows. Kinds 3
 * through 23 forward an Action to QuinWrapper filters, and kinds from 25 upward read a value from
 * NativeKeys.
 */
package app.quin.dispatch;

import android.content.Context;

import androidx.lifecycle.viewmodel.CreationExtrasKt;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

import com.selroren.app.ui.user.register.screens.consent_detail.ConsentDetailScreenKt;
import com.selroren.core.analytics.quin.wrapper.QuinWrapper;
import com.selroren.core.data.product.listing.ProductListingViewType;
import com.selroren.core.data.security.NativeKeys;
import com.selroren.core.ui.custom.view.quin.QuinActionDialogKt;
import com.selroren.core.ui.custom.view.topBarView.TopBarViewWithSearchKt;
import com.garvanex.Action;

import kotlin.jvm.functions.Function1;

public final class QuinActionDispatcher implements Function1 {

  /**
   * Chooses the branch in invoke; it is final, so one instance always runs the same target.
   */
  public final int kind;

  public QuinActionDispatcher(int kind) {
    this.kind = kind;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object input) {
    switch (this.kind) {
      case 0:
        // The input must be a Context here, and the dialog factory's result is returned unchanged.
        return QuinActionDialogKt.createQuinActionDialogView((Context) input);
      case 1:
        return CreationExtrasKt.a((MutableCreationExtras) input);
      case 2:
        return ConsentDetailScreenKt.createConsentDetailView((Context) input);
      case 3:
        // Kinds 3 through 23 each hand the Action to a different QuinWrapper ignore method and
        // return that method's result unchanged.
        return QuinWrapper.ignoreTestEventAction((Action) input);
      case 4:
        return QuinWrapper.ignoreEmptyCartAction((Action) input);
      case 5:
        return QuinWrapper.ignorePurchaseCompletedAction((Action) input);
      case 6:
        return QuinWrapper.ignoreAddToCartServiceAction((Action) input);
      case 7:
        return QuinWrapper.ignoreAddressAction((Action) input);
      case 8:
        return QuinWrapper.ignoreAddToCartDetailAction((Action) input);
      case 9:
        return QuinWrapper.ignoreCheckoutAction((Action) input);
      case 10:
        return QuinWrapper.ignoreContinueShoppingAction((Action) input);
      case 11:
        return QuinWrapper.ignoreDeliveryFeeAction((Action) input);
      case 12:
        return QuinWrapper.ignoreRemoveFromCartAction((Action) input);
      case 13:
        return QuinWrapper.ignorePaymentTypeAction((Action) input);
      case 14:
        return QuinWrapper.ignoreDiscountCodeAction((Action) input);
      case 15:
        return QuinWrapper.ignoreFilterAction((Action) input);
      case 16:
        return QuinWrapper.ignoreGoToCartAction((Action) input);
      case 17:
        return QuinWrapper.ignoreAddToFavoritesAction((Action) input);
      case 18:
        return QuinWrapper.ignorePageViewHomeAction((Action) input);
      case 19:
        return QuinWrapper.ignoreLoginAction((Action) input);
      case 20:
        return QuinWrapper.ignoreAddToCartListingAction((Action) input);
      case 21:
        return QuinWrapper.ignorePageViewDetailAction((Action) input);
      case 22:
        return QuinWrapper.ignoreCommentsAction((Action) input);
      case 23:
        return QuinWrapper.ignorePageViewListingAction((Action) input);
      case 24:
        return TopBarViewWithSearchKt.noOpViewTypeCallback((ProductListingViewType) input);
      default:
        // Kinds outside 0 to 24 reach this inner switch, so any value that is not 25 to 28,
        // including negative kinds, falls to the last default and reads from NativeKeys.
        switch (this.kind) {
          case 25:
            return ((NativeKeys) input).socialLoginClientSecret();
          case 26:
            return ((NativeKeys) input).signalSightBearerToken();
          case 27:
            return ((NativeKeys) input).masterPassSystemIdTest();
          case 28:
            return ((NativeKeys) input).xurrentTeamsWebhookUrl();
          default:
            return ((NativeKeys) input).segmentifyApiKey();
        }
    }
  }
}
