/*
 * Zero-argument callback that routes one stored Function0 to one of thirty click or dismiss
 * handlers in cart, checkout, guide, pop-up, dialog, radio-button and user-check content files.
 * The int variant chosen at construction selects the handler for the object's whole life. invoke
 * returns whatever that handler returns. The action itself is not called here; it is only passed
 * on.
 */
package app.ui.dispatch;

import com.selroren.app.ui.product.guide.screens.GuideStepButtonKt;
import com.selroren.app.ui.product.guide.screens.categories.GuideResultCategoriesScreenKt;
import com.selroren.app.ui.user.check_user.content.guest.CheckUserGuestContentKt;
import com.selroren.app.ui.user.check_user.content.mail_or_phone.CheckUserMailOrPhoneContentKt;
import com.selroren.app.ui.user.check_user.content.password.CheckUserPasswordContentKt;
import com.selroren.app.ui.user.check_user.content.social_media.CheckUserSocialMediaRowKt;
import com.selroren.core.ui.custom.view.guide.ProductToGuideViewKt;
import com.selroren.core.ui.custom.view.more.ClickableItemWithIconKt;
import com.selroren.core.ui.custom.view.popup.CustomImagePopUpKt;
import com.selroren.core.ui.custom.view.popup.CustomPopUpKt;
import com.selroren.core.ui.custom.view.quin.QuinActionDialogKt;
import com.selroren.core.ui.custom.view.radio_button.DefaultRadioButtonKt;
import com.selroren.feature.cart.ui.content.sticky_button.CartStickyButtonKt;
import com.selroren.feature.cart.ui.content.warning.CartWarningContentKt;
import com.selroren.feature.checkout.ui.components.CheckoutAddressItemKt;
import com.selroren.feature.checkout.ui.components.CheckoutEmptyItemKt;
import com.selroren.feature.checkout.ui.components.CheckoutStickyButtonKt;
import com.selroren.feature.checkout.ui.components.PurchaseLoadingContentKt;

import kotlin.jvm.functions.Function0;

import okhttp3.Handshake;

public final class UiActionDispatcher implements Function0 {

    /**
     * Branch selector. Callers elsewhere pick a handler by this raw number, so renumbering or
     * inserting a case changes which handler existing callers reach.
     */
    public final int variant;
    public final Function0 action;

    /**
     * Parameter order is (variant, action), the reverse of the cart product classes, which take
     * the int last.
     */
    public UiActionDispatcher(int variant, Function0 action) {
        this.variant = variant;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Cases 0 to 28 are matched exactly, and each passes the same action unchanged to a
        // different top-level function.
        switch (this.variant) {
            case 0:
                return CartStickyButtonKt.onStickyButtonClick(this.action);
            case 1:
                return CartStickyButtonKt.onStickyInfoClick(this.action);
            case 2:
                return ProductToGuideViewKt.onGuideClick(this.action);
            case 3:
                return CartWarningContentKt.onWarningClick(this.action);
            // Cases 4 to 6 all target CheckoutAddressItemKt, with separate handlers for the item,
            // its edit and its add action.
            case 4:
                return CheckoutAddressItemKt.onAddressClick(this.action);
            case 5:
                return CheckoutAddressItemKt.onEditAddressClick(this.action);
            case 6:
                return CheckoutAddressItemKt.onAddAddressClick(this.action);
            case 7:
                return CheckoutEmptyItemKt.onEmptyItemClick(this.action);
            case 8:
                return CheckoutStickyButtonKt.onCheckoutClick(this.action);
            case 9:
                return PurchaseLoadingContentKt.onLoadingDismiss(this.action);
            case 10:
                return ClickableItemWithIconKt.onItemClick(this.action);
            case 11:
                return GuideStepButtonKt.onNextStepClick(this.action);
            case 12:
                return GuideStepButtonKt.onPreviousStepClick(this.action);
            case 13:
                return GuideResultCategoriesScreenKt.onCategoriesBackClick(this.action);
            // Case 14 passes the action to Handshake.a in okhttp3 rather than to a content file
            // like the other cases.
            case 14:
                return Handshake.a(this.action);
            // Cases 15 to 18 pair a confirm and a dismiss handler for each of the two pop-up
            // kinds, image pop-up first.
            case 15:
                return CustomImagePopUpKt.onImagePopUpConfirm(this.action);
            case 16:
                return CustomImagePopUpKt.onImagePopUpDismiss(this.action);
            case 17:
                return CustomPopUpKt.onPopUpConfirm(this.action);
            case 18:
                return CustomPopUpKt.onPopUpDismiss(this.action);
            case 19:
                return CheckUserGuestContentKt.onGuestContinueClick(this.action);
            // Cases 20 to 22 share CheckUserMailOrPhoneContentKt, and cases 23 to 24 share
            // CheckUserPasswordContentKt.
            case 20:
                return CheckUserMailOrPhoneContentKt.onContinueClick(this.action);
            case 21:
                return CheckUserMailOrPhoneContentKt.onClearClick(this.action);
            case 22:
                return CheckUserMailOrPhoneContentKt.onSwitchInputClick(this.action);
            case 23:
                return CheckUserPasswordContentKt.onLoginClick(this.action);
            case 24:
                return CheckUserPasswordContentKt.onForgotPasswordClick(this.action);
            case 25:
                return QuinActionDialogKt.onDialogActionClick(this.action);
            case 26:
                return CheckUserSocialMediaRowKt.onSocialIconClick(this.action);
            case 27:
                return CheckUserSocialMediaRowKt.onSocialButtonClick(this.action);
            case 28:
                return DefaultRadioButtonKt.onRadioButtonClick(this.action);
            // Variant 29 and any value outside 0 to 28, negative ones included, fall through to
            // the radio label handler.
            default:
                return DefaultRadioButtonKt.onRadioLabelClick(this.action);
        }
    }
}
