/*
 * One Function0 class stands in for thirty no-argument callbacks across the account, bug report,
 * points, shared widget, cart and checkout address screens. Each instance captures a MutableState
 * and a kind. invoke hands the state to the function the kind selects and returns that function's
 * result.
 */
package com.selroren.app.ui.profile;

import androidx.compose.runtime.MutableState;

import com.selroren.app.ui.profile.bugreport.BugReportScreenKt;
import com.selroren.app.ui.profile.points.PointMovementsScreenKt;
import com.selroren.app.ui.profile.points.PointsScreenKt;
import com.selroren.core.ui.custom.view.loadingView.LoadingViewKt;
import com.selroren.core.ui.custom.view.product.AdvantageAreasKt;
import com.selroren.core.ui.custom.view.text.CustomTextInputFieldKt;
import com.selroren.core.ui.custom.view.widget.WidgetItemKt;
import com.selroren.feature.cart.ui.CartScreenKt;
import com.selroren.feature.cart.ui.content.widgets.CartWidgetsContentKt;
import com.selroren.feature.cart.ui.shared_carts.SharedCartsScreenKt;
import com.selroren.feature.checkout.ui.screens.address.choose.CheckoutChoseAddressScreenKt;
import com.selroren.feature.checkout.ui.screens.address.new_address.CheckoutNewAddressScreenKt;

import kotlin.jvm.functions.Function0;

// Shared mutable state callback; kind selects the body to run
public final class MutableStateActionLambda implements Function0 {
   /**
    * Set once at construction. Values 0 to 28 hit explicit cases, and any other value runs the
    * default branch.
    */
   public final int kind;
   /**
    * Every target receives this same object; which piece of UI state it holds depends on who built
    * the instance.
    */
   public final MutableState state;

   public MutableStateActionLambda(MutableState state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      // Each screen's callbacks use consecutive kinds; for example, kinds 12 to 19 are the eight
      // cart screen callbacks. Inserting a case in the middle would renumber every later kind and
      // change what existing instances with those numbers run.
      switch (this.kind) {
         case 0:
            return AccountNoLoginScreenKt.accountNoLoginStateAction(this.state);
         case 1:
            return BugReportScreenKt.bugReportStateAction(this.state);
         case 2:
            // Kinds 2 to 7 cover the points area: two point-movements callbacks, then four
            // points-screen callbacks.
            return PointMovementsScreenKt.pointMovementsStateAction1(this.state);
         case 3:
            return PointMovementsScreenKt.pointMovementsStateAction2(this.state);
         case 4:
            return PointsScreenKt.pointsStateAction1(this.state);
         case 5:
            return PointsScreenKt.pointsStateAction2(this.state);
         case 6:
            return PointsScreenKt.pointsStateAction3(this.state);
         case 7:
            return PointsScreenKt.pointsStateAction4(this.state);
         case 8:
            // Kinds 8 to 11 target shared UI pieces: the loading view, advantage areas, text input
            // field and widget item.
            return LoadingViewKt.loadingViewStateAction(this.state);
         case 9:
            return AdvantageAreasKt.advantageAreasStateAction(this.state);
         case 10:
            return CustomTextInputFieldKt.customTextInputFieldStateAction(this.state);
         case 11:
            return WidgetItemKt.widgetItemStateAction(this.state);
         case 12:
            return CartScreenKt.cartStateAction1(this.state);
         case 13:
            return CartScreenKt.cartStateAction2(this.state);
         case 14:
            return CartScreenKt.cartStateAction3(this.state);
         case 15:
            return CartScreenKt.cartStateAction4(this.state);
         case 16:
            return CartScreenKt.cartStateAction5(this.state);
         case 17:
            return CartScreenKt.cartStateAction6(this.state);
         case 18:
            return CartScreenKt.cartStateAction7(this.state);
         case 19:
            return CartScreenKt.cartStateAction8(this.state);
         case 20:
            // Kinds 20 to 25 cover the cart widgets and the shared carts, with two and four
            // callbacks respectively.
            return CartWidgetsContentKt.cartWidgetsStateAction1(this.state);
         case 21:
            return CartWidgetsContentKt.cartWidgetsStateAction2(this.state);
         case 22:
            return SharedCartsScreenKt.sharedCartsStateAction1(this.state);
         case 23:
            return SharedCartsScreenKt.sharedCartsStateAction2(this.state);
         case 24:
            return SharedCartsScreenKt.sharedCartsStateAction3(this.state);
         case 25:
            return SharedCartsScreenKt.sharedCartsStateAction4(this.state);
         case 26:
            // Kinds 26 to 29 belong to the checkout address screens. Kind 29 is reached through
            // the default branch, so that branch also catches any value outside 0 to 28, negatives
            // included.
            return CheckoutChoseAddressScreenKt.choseAddressStateAction1(this.state);
         case 27:
            return CheckoutChoseAddressScreenKt.choseAddressStateAction2(this.state);
         case 28:
            return CheckoutNewAddressScreenKt.newAddressStateAction1(this.state);
         default:
            return CheckoutNewAddressScreenKt.newAddressStateAction2(this.state);
      }
   }
}
