/*
 * Calls one of twelve composable functions from different screens. Each takes a string, an int of
 * flags, the Composer and the int that Compose passes in. One class serves all twelve because
 * their parameter lists match, and the branch fixed at construction picks the target. invoke casts
 * its first argument to Composer and unboxes its second, so every branch needs both arguments of
 * those types.
 */
package com.selroren.app.ui.home.main;

import androidx.compose.runtime.Composer;

import com.selroren.app.ui.main.BugReportFloatingButtonKt;
import com.selroren.app.ui.product.detail.components.ProductDetailExplanationComponentKt;
import com.selroren.app.ui.product.detail.components.ProductDetailSustainabilityComponentKt;
import com.selroren.app.ui.product.detail.components.ProductDetailsComponentKt;
import com.selroren.app.ui.product.detail.screens.static_guide.contents.TopAndBottomClothingSizeContentKt;
import com.selroren.core.ui.custom.view.text.TextFieldErrorKt;
import com.selroren.feature.profile.personalized_discounts.PersonalizedDiscountScreenKt;

import kotlin.jvm.functions.Function2;

// Shared lambda class; branch selects which composable body runs.
public final class StringComposableLambda implements Function2 {
    /**
     * 0 through 10 each name their own target. 11 and any other value go to
     * PersonalizedDiscountScreenKt.renderDiscountQrText.
     */
    public final int branch;
    public final String text;
    /**
     * Passed unchanged as the second argument of every target, ahead of the Composer.
     */
    public final int flags;

    /**
     * branch is the last argument and flags the second, and both are ints. Swapping them compiles,
     * but it calls a different composable with the branch number as its flags.
     */
    public StringComposableLambda(String text, int flags, int branch) {
        this.branch = branch;
        this.text = text;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int branch = this.branch;
        int flags = this.flags;
        String text = this.text;
        Composer composer = (Composer) p1;
        // Must be a boxed Integer from the caller; null or a non-Integer throws before the switch.
        int intValue = ((Integer) p2).intValue();
        switch (branch) {
            case 0:
                return HomeScreenComponentsKt.recomposeBannerInfoText(text, flags, composer, intValue);
            case 1:
                // Branches 1 to 4 all go to BugReportFloatingButtonKt, each to a separate function
                // with the same signature.
                return BugReportFloatingButtonKt.rerunEntryOnRecompose(text, flags, composer, intValue);
            case 2:
                return BugReportFloatingButtonKt.rerunEntryForRoute(text, flags, composer, intValue);
            case 3:
                return BugReportFloatingButtonKt.rerunEntryWithComposer(text, flags, composer, intValue);
            case 4:
                return BugReportFloatingButtonKt.rerunFlavorCheck(text, flags, composer, intValue);
            case 5:
                // Branches 5 and 6 both go to ProductDetailExplanationComponentKt, to different
                // functions.
                return ProductDetailExplanationComponentKt.recomposeExplanationCareInstructions(text, flags, composer, intValue);
            case 6:
                return ProductDetailExplanationComponentKt.recomposeExplanationBodySizeTextItem(text, flags, composer, intValue);
            case 7:
                return ProductDetailSustainabilityComponentKt.recomposeSustainabilityComponent(text, flags, composer, intValue);
            case 8:
                return ProductDetailsComponentKt.renderProductHighlightMessage(text, flags, composer, intValue);
            case 9:
                return TopAndBottomClothingSizeContentKt.recomposeStaticGuideRemoteImage(text, flags, composer, intValue);
            case 10:
                return TextFieldErrorKt.recomposeTextFieldError(text, flags, composer, intValue);
            default:
                return PersonalizedDiscountScreenKt.renderDiscountQrText(text, flags, composer, intValue);
        }
    }
}
