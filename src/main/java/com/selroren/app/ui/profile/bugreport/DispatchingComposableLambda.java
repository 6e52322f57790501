/*
 * Holds one deferred composable call so it can be re-run later given only a Composer and an
 * Integer flags value. The int $switching_field chooses one of eighteen branches, and each branch
 * calls a different screen-level helper. The three Object slots and $changed are captured at
 * construction and cast to whatever types the chosen branch expects. Both constructors fill the
 * same five fields but take their parameters in different orders, and nothing checks that the
 * stored objects match the chosen branch, so a mismatch appears only as a ClassCastException
 * inside invoke.
 */
package com.selroren.app.ui.profile.bugreport;

import android.content.res.Configuration;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.unit.IntRect;

import com.selroren.app.ui.product.guide.screens.GuideContentTitleKt;
import com.selroren.app.ui.product.guide.screens.DrasaNoScreenKt;
import com.selroren.app.ui.product.guide.screens.categories.GuideResultCategoriesScreenKt;
import com.selroren.app.ui.user.auth.AuthNavKt;
import com.selroren.app.ui.user.check_user.content.social_media.CheckUserSocialMediaRowKt;
import com.selroren.app.ui.user.forget_password.ForgetPasswordScreenKt;
import com.selroren.app.ui.user.forget_password.ForgetPasswordViewModel;
import com.selroren.app.ui.user.register.UserRegisterViewModel;
import com.selroren.app.ui.user.register.screens.form.UserRegisterFormScreenKt;
import com.selroren.core.analytics.quin.manager.QuinActionState;
import com.selroren.core.data.model.search.SearchProductResponse;
import com.selroren.core.data.product.listing.ProductSizeData;
import com.selroren.core.data.response.crm.CouponsAndCampaignsData;
import com.selroren.core.data.ui.collections.CollectionScreenType;
import com.selroren.core.data.ui.guide.GuideUIData;
import com.selroren.core.ui.custom.view.guide.ProductToGuideViewKt;
import com.selroren.core.ui.custom.view.product.AdvantageAreasKt;
import com.selroren.core.ui.custom.view.product_listing.selected_sizes.ProductListingSelectedSizesKt;
import com.selroren.core.ui.custom.view.quin.QuinActionDialogKt;
import com.selroren.feature.cart.ui.content.discounts.DiscountCodesScreenKt;
import com.selroren.feature.checkout.ui.screens.payment.CheckoutPaymentUIModel;
import com.selroren.feature.checkout.ui.screens.payment.CheckoutPaymentViewModel;
import com.selroren.feature.checkout.ui.screens.payment.content.credit_card.CreditCardsContentKt;
import com.selroren.feature.profile.bugreport.BugReportAttachment;
import com.selroren.feature.profile.collections.CollectionViewModel;
import com.selroren.feature.profile.collections.CollectionsHeaderViewKt;
import com.selroren.feature.profile.collections.screens.CollectionNotFoundScreenKt;
import com.selroren.feature.profile.personalized_discounts.PersonalizedDiscountScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Restarts one of several composables, chosen by $switching_field, with the captured arguments.
public final class DispatchingComposableLambda implements Function2 {

    /**
     * Picks the branch in invoke: 0 to 16 select their own case, and every other value, negatives
     * included, falls to the default register-form branch.
     */
    public final int $switching_field;
    /**
     * First slot, cast in every branch: for example a BugReportAttachment in case 0, a List in
     * cases 1 and 6, a view model in cases 2, 3 and the default, or a ColumnScope in cases 9 and
     * 12.
     */
    public final Object $onCreateOption;
    /**
     * Second slot: a Function0 in most branches and a Function1 in case 1; in cases 12, 13 and 16
     * it holds plain data (GuideUIData, GuideUIData.Option, Painter).
     */
    public final Object $onPolicyClicked;
    /**
     * Third slot, typed per branch: a Function0 or Function1 callback in cases 0 to 2, 6, 8, 14,
     * 15 and the default, otherwise data such as PaddingValues, IntRect, SheetState, a view model,
     * a Modifier or a String.
     */
    public final Object $onFocusOut;
    /**
     * Captured at construction and passed to every target as its own argument beside the flags
     * value from invoke, so the helper sees both the captured value and the value supplied on each
     * call.
     */
    public final int $changed;

    /**
     * Takes changed and switchingField first, then the slots in field order (first, second,
     * third).
     */
    public DispatchingComposableLambda(int changed, int switchingField, Object onCreateOption, Object onPolicyClicked, Object onFocusOut) {
        this.$switching_field = switchingField;
        this.$onCreateOption = onCreateOption;
        this.$onPolicyClicked = onPolicyClicked;
        this.$onFocusOut = onFocusOut;
        this.$changed = changed;
    }

    /**
     * Every branch casts composerArg to Composer and unboxes flagsArg from Integer, so a null
     * flags value throws NullPointerException; the helper's result is returned as is.
     */
    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.$switching_field) {
            // Single attachment row: the attachment, then the two Function0 callbacks in slot
            // order (second slot before third).
            case 0:
                {
                    BugReportAttachment attachment = (BugReportAttachment) this.$onCreateOption;
                    Function0 onPolicyClicked = (Function0) this.$onPolicyClicked;
                    Function0 onFocusOut = (Function0) this.$onFocusOut;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    return BugReportScreenKt.attachmentItemUpdate(attachment, onPolicyClicked, onFocusOut, this.$changed, composer, intValue);
                }
            // Same layout as case 0 but for a whole List of attachments; both callbacks are
            // Function1, so they receive an argument when fired.
            case 1:
                {
                    List attachments = (List) this.$onCreateOption;
                    Function1 onPolicyClicked = (Function1) this.$onPolicyClicked;
                    Function1 onFocusOut = (Function1) this.$onFocusOut;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    return BugReportScreenKt.attachmentListUpdate(attachments, onPolicyClicked, onFocusOut, this.$changed, composer, intValue);
                }
            // Register screen entry: the view model plus two Function0 callbacks, in slot order.
            case 2:
                {
                    UserRegisterViewModel viewModel = (UserRegisterViewModel) this.$onCreateOption;
                    Function0 onPolicyClicked = (Function0) this.$onPolicyClicked;
                    Function0 onFocusOut = (Function0) this.$onFocusOut;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    return AuthNavKt.callUserRegisterScreen(viewModel, onPolicyClicked, onFocusOut, this.$changed, composer, intValue);
                }
            // Here the third slot is passed ahead of the second, so the helper gets the view
            // model, then PaddingValues, then the Function0; cases 4 to 7, 9 to 11 and 14 use the
            // same swapped order.
            case 3:
                {
                    ForgetPasswordViewModel viewModel = (ForgetPasswordViewModel) this.$onCreateOption;
                    PaddingValues paddingValues = (PaddingValues) this.$onFocusOut;
                    Function0 onPolicyClicked = (Function0) this.$onPolicyClicked;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    return ForgetPasswordScreenKt.forgetPasswordScreenUpdate(viewModel, paddingValues, onPolicyClicked, this.$changed, composer, intValue);
                }
            // The String text and the IntRect from the third slot come before the Function0
            // callback.
            case 4:
                {
                    String text = (String) this.$onCreateOption;
                    IntRect rect = (IntRect) this.$onFocusOut;
                    Function0 onPolicyClicked = (Function0) this.$onPolicyClicked;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    return AdvantageAreasKt.recomposeInfoPopover(text, rect, onPolicyClicked, this.$changed, composer, intValue);
                }
            // The ProductSizeData sits in the third slot and the Function0 in the second, and they
            // are passed swapped.
            case 5:
                {
                    String text = (String) this.$onCreateOption;
                    ProductSizeData sizeData = (ProductSizeData) this.$onFocusOut;
                    Function0 onPolicyClicked = (Function0) this.$onPolicyClicked;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    return ProductListingSelectedSizesKt.cancelButtonScopeUpdate(text, sizeData, onPolicyClicked, this.$changed, composer, intValue);
                }
            // A List of codes, then the Function1 from the third slot, then the Function0 from the
            // second.
            case 6:
                {
                    List codes = (List) this.$onCreateOption;
                    Function1 onFocusOut = (Function1) this.$onFocusOut;
                    Function0 onPolicyClicked = (Function0) this.$onPolicyClicked;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    return DiscountCodesScreenKt.discountCodesScreenContentRestart(codes, onFocusOut, onPolicyClicked, this.$changed, composer, intValue);
                }
            // The UI model comes first and the view model from the third slot second, followed by
            // the Function0.
            case 7:
                {
                    CheckoutPaymentUIModel uiModel = (CheckoutPaymentUIModel) this.$onCreateOption;
                    CheckoutPaymentViewModel viewModel = (CheckoutPaymentViewModel) this.$onFocusOut;
                    Function0 onPolicyClicked = (Function0) this.$onPolicyClicked;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    return CreditCardsContentKt.updateCreditCardsContent(uiModel, viewModel, onPolicyClicked, this.$changed, composer, intValue);
                }
            // Back to slot order: the screen type, then the second-slot and third-slot Function0
            // callbacks.
            case 8:
                {
                    CollectionScreenType screenType = (CollectionScreenType) this.$onCreateOption;
                    Function0 onPolicyClicked = (Function0) this.$onPolicyClicked;
                    Function0 onFocusOut = (Function0) this.$onFocusOut;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    return CollectionsHeaderViewKt.CollectionsHeaderViewUpdate(screenType, onPolicyClicked, onFocusOut, this.$changed, composer, intValue);
                }
            // The ColumnScope receiver, then the CollectionViewModel from the third slot, then the
            // Function0.
            case 9:
                {
                    ColumnScope columnScope = (ColumnScope) this.$onCreateOption;
                    CollectionViewModel viewModel = (CollectionViewModel) this.$onFocusOut;
                    Function0 onPolicyClicked = (Function0) this.$onPolicyClicked;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    return CollectionNotFoundScreenKt.renderCollectionNotFoundScreen(columnScope, viewModel, onPolicyClicked, this.$changed, composer, intValue);
                }
            // One coupon or campaign Item with the SheetState from the third slot, and the
            // Function0 last.
            case 10:
                {
                    CouponsAndCampaignsData.Item item = (CouponsAndCampaignsData.Item) this.$onCreateOption;
                    SheetState sheetState = (SheetState) this.$onFocusOut;
                    Function0 onPolicyClicked = (Function0) this.$onPolicyClicked;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    return PersonalizedDiscountScreenKt.showDiscountQrBottomSheet(item, sheetState, onPolicyClicked, this.$changed, composer, intValue);
                }
            // The Modifier, then the Sticky search data from the third slot, then the Function0.
            case 11:
                {
                    Modifier modifier = (Modifier) this.$onCreateOption;
                    SearchProductResponse.Sticky sticky = (SearchProductResponse.Sticky) this.$onFocusOut;
                    Function0 onPolicyClicked = (Function0) this.$onPolicyClicked;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    return ProductToGuideViewKt.recomposeNavigateToGuideButton(modifier, sticky, onPolicyClicked, this.$changed, composer, intValue);
                }
            // No callback in this branch: the second slot carries GuideUIData and the third a
            // String title, passed in slot order.
            case 12:
                {
                    ColumnScope columnScope = (ColumnScope) this.$onCreateOption;
                    GuideUIData guideData = (GuideUIData) this.$onPolicyClicked;
                    String title = (String) this.$onFocusOut;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    return GuideContentTitleKt.guideContentTitleUpdate(columnScope, guideData, title, this.$changed, composer, intValue);
                }
            // Both later slots hold GuideUIData.Option values and follow a Configuration, in slot
            // order.
            case 13:
                {
                    Configuration configuration = (Configuration) this.$onCreateOption;
                    GuideUIData.Option firstOption = (GuideUIData.Option) this.$onPolicyClicked;
                    GuideUIData.Option secondOption = (GuideUIData.Option) this.$onFocusOut;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    return DrasaNoScreenKt.updateSizeOptionView(configuration, firstOption, secondOption, this.$changed, composer, intValue);
                }
            // Swapped order again: GuideUIData, then the Function1 from the third slot, then the
            // Function0.
            case 14:
                {
                    GuideUIData guideData = (GuideUIData) this.$onCreateOption;
                    Function1 onFocusOut = (Function1) this.$onFocusOut;
                    Function0 onPolicyClicked = (Function0) this.$onPolicyClicked;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    return GuideResultCategoriesScreenKt.restartScreen(guideData, onFocusOut, onPolicyClicked, this.$changed, composer, intValue);
                }
            // Slot order with mixed callbacks: a Function0 from the second slot and a Function1
            // from the third.
            case 15:
                {
                    QuinActionState state = (QuinActionState) this.$onCreateOption;
                    Function0 onPolicyClicked = (Function0) this.$onPolicyClicked;
                    Function1 onFocusOut = (Function1) this.$onFocusOut;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    return QuinActionDialogKt.renderQuinActionDialog(state, onPolicyClicked, onFocusOut, this.$changed, composer, intValue);
                }
            // All three slots carry data, not callbacks: a String, a Painter and a Modifier, in
            // slot order.
            case 16:
                {
                    String text = (String) this.$onCreateOption;
                    Painter painter = (Painter) this.$onPolicyClicked;
                    Modifier modifier = (Modifier) this.$onFocusOut;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    return CheckUserSocialMediaRowKt.recomposeSocialMediaItem(text, painter, modifier, this.$changed, composer, intValue);
                }
            // Reached for 17 and for any value outside 0 to 16, including negatives. Like case 2
            // it casts the first slot to UserRegisterViewModel, but it passes a Function1 as the
            // third argument.
            default:
                {
                    UserRegisterViewModel viewModel = (UserRegisterViewModel) this.$onCreateOption;
                    Function0 onPolicyClicked = (Function0) this.$onPolicyClicked;
                    Function1 onFocusOut = (Function1) this.$onFocusOut;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    return UserRegisterFormScreenKt.rerenderUserRegisterFormScreen(viewModel, onPolicyClicked, onFocusOut, this.$changed, composer, intValue);
                }
        }
    }

    /**
     * Parameter order is first slot, third slot, second slot, changed, switchingField, unlike the
     * other constructor. The Function0 type on the second slot fits only branches that cast that
     * slot to Function0, which leaves out cases 12, 13 and 16.
     */
    public DispatchingComposableLambda(Object onCreateOption, Object onFocusOut, Function0 onPolicyClicked, int changed, int switchingField) {
        this.$switching_field = switchingField;
        this.$onCreateOption = onCreateOption;
        this.$onFocusOut = onFocusOut;
        this.$onPolicyClicked = onPolicyClicked;
        this.$changed = changed;
    }
}
