/*
 * Adapts one held Function1 into many one-argument callbacks: invoke casts its incoming argument
 * to the type the chosen case expects and hands it, together with the held function, to a helper
 * on an order tracking, product, profile, password reset, cart, checkout, refund, review or widget
 * screen. Selector values 0 to 28 each have their own case, and every other value reaches the
 * default branch. Apart from the cast the router does no work of its own and returns whatever the
 * helper returns.
 */
package com.selroren.app.ui.more.screens.order_track;

import androidx.activity.result.ActivityResult;
import androidx.compose.ui.unit.IntSize;

import com.selroren.app.ui.product.combine.bikini.BikiniCombineScreenKt;
import com.selroren.app.ui.product.detail.ProductDetailContentKt;
import com.selroren.app.ui.product.detail.ProductDetailScreenKt;
import com.selroren.app.ui.product.detail.enums.ProductDetailActionType;
import com.selroren.app.ui.product.listing.filter.ProductListingFilterKt;
import com.selroren.app.ui.profile.account_settings.passive_account.PassiveAccountContentKt;
import com.selroren.app.ui.profile.points.PointsScreenKt;
import com.selroren.app.ui.user.reset_password.ResetPasswordInputsContentKt;
import com.selroren.core.data.product.listing.FacetData;
import com.selroren.core.ui.custom.view.product.AdvantageAreasKt;
import com.selroren.feature.cart.ui.CartScreenKt;
import com.selroren.feature.cart.ui.content.discount_code.CartDiscountCodeDrawerContentKt;
import com.selroren.feature.cart.ui.content.widgets.CartWidgetsContentKt;
import com.selroren.feature.checkout.ui.screens.order_success.CheckoutOrderSuccessScreenKt;
import com.selroren.feature.init.data.ui.ModalDrawerUIModel;
import com.selroren.feature.orders.ui.refund.OrderRefundPaymentContentKt;
import com.selroren.feature.orders.ui.review.ReviewCommentComponentKt;
import com.selroren.feature.user.widget.WidgetScreenKt;

import kotlin.jvm.functions.Function1;

// Shared one-argument callback; the selector picks which screen function receives the argument.
public final class ScreenCallRouter implements Function1 {
    /**
     * Fixed when the router is built and never changed; an out-of-range value, negative included,
     * is not rejected but routes to the default widget category handler.
     */
    public final int selector;
    /**
     * Never called here; it is only passed on to the chosen helper.
     */
    public final Function1 function;

    public ScreenCallRouter(Function1 function, int selector) {
        this.selector = selector;
        this.function = function;
    }

    /**
     * The casts are not checked against the selector: an argument of the wrong type throws
     * ClassCastException, while null passes every cast and reaches the helper as it is.
     */
    @Override
    public final Object invoke(Object arg) {
        switch (selector) {
            // Every case that casts to String passes the string first and the function second;
            // each of the five cases with another argument type (1, 2, 7, 10 and 23) passes the
            // function first, so keep that order when adding or moving a case.
            case 0: {
                Function1 function = this.function;
                final String value = (String) arg;
                return OrderTrackScreenContentKt.notifyOrderNumberChanged(value, function);
            }
            // Function first, like the other cases that do not take a String; the result object is
            // forwarded unchanged.
            case 1: {
                Function1 function1 = this.function;
                final ActivityResult result = (ActivityResult) arg;
                return OrderTrackScreenKt.onActivityResult(function1, result);
            }
            // Selectors 2 to 4 all target the bikini combine screen; only 2 takes a drawer model,
            // while the other two take strings.
            case 2: {
                Function1 channel = this.function;
                final ModalDrawerUIModel model = (ModalDrawerUIModel) arg;
                return BikiniCombineScreenKt.onModalDrawerSelected(channel, model);
            }
            case 3: {
                Function1 function1 = this.function;
                final String text = (String) arg;
                return BikiniCombineScreenKt.onProductListFilterSelected(text, function1);
            }
            case 4: {
                Function1 function1 = this.function;
                final String s = (String) arg;
                return BikiniCombineScreenKt.onProductFilterChanged(s, function1);
            }
            case 5: {
                Function1 function1 = this.function;
                final String url = (String) arg;
                return ProductDetailContentKt.invokeReviewLink(url, function1);
            }
            case 6: {
                Function1 function1 = this.function;
                final String url = (String) arg;
                return ProductDetailContentKt.invokeCategoryLink(url, function1);
            }
            case 7: {
                Function1 channel = this.function;
                final ProductDetailActionType type = (ProductDetailActionType) arg;
                return ProductDetailContentKt.dispatchActionType(channel, type);
            }
            // The only case routed to the product detail screen file rather than its content file;
            // cases 5 to 7 cover the content helpers.
            case 8: {
                Function1 channel = this.function;
                final String text = (String) arg;
                return ProductDetailScreenKt.forwardSelectedText(text, channel);
            }
            case 9: {
                Function1 function1 = this.function;
                final String query = (String) arg;
                return ProductListingFilterKt.onFilterSearchChanged(query, function1);
            }
            // Takes structured facet data rather than text, unlike case 9, which forwards a search
            // string to the same listing filter file.
            case 10: {
                Function1 function1 = this.function;
                final FacetData data = (FacetData) arg;
                return ProductListingFilterKt.applyFacetData(function1, data);
            }
            case 11: {
                Function1 function1 = this.function;
                final String route = (String) arg;
                return PassiveAccountContentKt.invokeStringCallback(route, function1);
            }
            case 12: {
                Function1 function1 = this.function;
                final String url = (String) arg;
                return PointsScreenKt.invokePointsAction(url, function1);
            }
            case 13: {
                Function1 function1 = this.function;
                final String password = (String) arg;
                return ResetPasswordInputsContentKt.notifyFirstTextChanged(password, function1);
            }
            // Cases 13 and 14 feed two different handlers in the reset password inputs, so
            // swapping their selectors swaps the handler that each input's text reaches.
            case 14: {
                Function1 function1 = this.function;
                final String email = (String) arg;
                return ResetPasswordInputsContentKt.notifySecondTextChanged(email, function1);
            }
            // Selectors 15 to 17 all forward a string to the advantage areas helpers; each picks a
            // distinct handler, so the number alone decides which of the three runs.
            case 15: {
                Function1 function1 = this.function;
                final String url = (String) arg;
                return AdvantageAreasKt.forwardPopoverLink(url, function1);
            }
            case 16: {
                Function1 function1 = this.function;
                final String url = (String) arg;
                return AdvantageAreasKt.forwardLinkClick(url, function1);
            }
            case 17: {
                Function1 function1 = this.function;
                final String url = (String) arg;
                return AdvantageAreasKt.forwardSelectedLink(url, function1);
            }
            case 18: {
                Function1 function1 = this.function;
                final String text = (String) arg;
                return CartScreenKt.forwardCartText(text, function1);
            }
            case 19: {
                Function1 function1 = this.function;
                final String code = (String) arg;
                return CartDiscountCodeDrawerContentKt.emitCodeEntered(code, function1);
            }
            // Selectors 19 and 20 share the discount code drawer but reach different handlers.
            case 20: {
                Function1 function1 = this.function;
                final String code = (String) arg;
                return CartDiscountCodeDrawerContentKt.emitCodeChanged(code, function1);
            }
            case 21: {
                Function1 function1 = this.function;
                final String title = (String) arg;
                return CartWidgetsContentKt.forwardFavoritesTitleClick(title, function1);
            }
            case 22: {
                Function1 function1 = this.function;
                final String title = (String) arg;
                return CartWidgetsContentKt.forwardTitleClick(title, function1);
            }
            // The only case taking an IntSize; it passes the function first to the checkout order
            // success screen, unlike case 24, which passes its string first to the same screen.
            case 23: {
                Function1 function1 = this.function;
                final IntSize size = (IntSize) arg;
                return CheckoutOrderSuccessScreenKt.onSurveySheetSized(function1, size);
            }
            case 24: {
                Function1 function1 = this.function;
                final String string = (String) arg;
                return CheckoutOrderSuccessScreenKt.emitSelectedValue(string, function1);
            }
            // Selectors 25 to 27 reach three separate refund payment helpers; each receives the
            // string as it is, with no trimming or checking here.
            case 25: {
                Function1 function1 = this.function;
                final String value = (String) arg;
                return OrderRefundPaymentContentKt.nameChanged(value, function1);
            }
            case 26: {
                Function1 function1 = this.function;
                final String value = (String) arg;
                return OrderRefundPaymentContentKt.surnameChanged(value, function1);
            }
            case 27: {
                Function1 function1 = this.function;
                final String iban = (String) arg;
                return OrderRefundPaymentContentKt.ibanChanged(iban, function1);
            }
            case 28: {
                Function1 function1 = this.function;
                final String s = (String) arg;
                return ReviewCommentComponentKt.invokeCommentChange(s, function1);
            }
            // Reached by selector 29 and by any other value outside 0 to 28, so a mistyped
            // selector still runs here instead of failing.
            default: {
                Function1 function1 = this.function;
                final String url = (String) arg;
                return WidgetScreenKt.onCategoryClick(url, function1);
            }
        }
    }
}
