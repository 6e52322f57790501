/*
 * Holds every input of one of two form-rendering calls and replays them when invoked as a
 * two-argument function with a Composer and an int. Each constructor fixes $variant and fills all
 * fifteen fields. Three of those fields hold different types depending on the constructor:
 * $auxiliaryAction, $auxiliaryCallback and $viewModel. invoke reads $variant, casts those shared
 * fields back to the types its constructor stored, and passes everything to
 * ProfileInformationScreenKt.composeFormContent or CheckoutNewAddressScreenKt.renderContent, with
 * the Composer and the int last. No state is kept beyond the captured values, so every invoke
 * forwards the same arguments.
 */
package com.selroren.app.ui.profile.account_settings.profile;

import android.content.Context;
import android.content.res.Configuration;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;

import com.selroren.core.data.ui.TopBarComponentUIModel;
import com.selroren.feature.checkout.ui.screens.address.new_address.CheckoutNewAddressScreenKt;
import com.selroren.feature.checkout.ui.screens.address.new_address.CheckoutNewAddressViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProfileInformationComposable implements Function2 {
    /**
     * Typed Object because it carries a Function0 in variant 0 and a TopBarComponentUIModel in
     * variant 1; invoke casts it according to $variant.
     */
    public final Object $auxiliaryAction;
    /**
     * Holds a Function0 in variant 0 and the CheckoutNewAddressViewModel in variant 1.
     */
    public final Object $auxiliaryCallback;
    public final Configuration $configuration;
    public final Context $context;
    public final Function0 $dropDownAction;
    public final FocusManager $focusManager;
    public final FocusRequester $focusRequesterFifth;
    public final FocusRequester $focusRequesterFirst;
    public final FocusRequester $focusRequesterFourth;
    public final FocusRequester $focusRequesterSecond;
    public final FocusRequester $focusRequesterThird;
    // 0 renders the profile form, 1 the checkout address form
    public final int $variant;
    public final Modifier $modifier;
    /**
     * Despite its name, it holds the ProfileInformationViewModel only in variant 0; in variant 1
     * it carries the sixth FocusRequester, which is passed last to renderContent before the
     * Composer.
     */
    public final Object $viewModel;
    /**
     * Handed through unchanged to either render call; this class never reads its value.
     */
    public final State $viewModel$delegate;

    /**
     * Profile-form constructor: function02 goes to $auxiliaryAction and function03 to
     * $auxiliaryCallback, matching the positions where composeFormContent expects its two extra
     * Function0 arguments.
     */
    public ProfileInformationComposable(Modifier modifier, FocusManager focusManager, Function0 function0, Context context, ProfileInformationViewModel profileInformationViewModel, State state, FocusRequester focusRequester, Function0 function02, FocusRequester focusRequester2, FocusRequester focusRequester3, FocusRequester focusRequester4, FocusRequester focusRequester5, Function0 function03, Configuration configuration) {
        this.$variant = 0;
        this.$modifier = modifier;
        this.$focusManager = focusManager;
        this.$dropDownAction = function0;
        this.$context = context;
        this.$viewModel = profileInformationViewModel;
        this.$viewModel$delegate = state;
        this.$focusRequesterFirst = focusRequester;
        this.$auxiliaryAction = function02;
        this.$focusRequesterSecond = focusRequester2;
        this.$focusRequesterThird = focusRequester3;
        this.$focusRequesterFourth = focusRequester4;
        this.$focusRequesterFifth = focusRequester5;
        this.$auxiliaryCallback = function03;
        this.$configuration = configuration;
    }

    /**
     * Checkout-address constructor: parameters do not follow field order. The state comes after
     * the first FocusRequester, and focusRequester6 is parked in $viewModel, so invoke must read
     * each field back with the type stored here.
     */
    public ProfileInformationComposable(Modifier modifier, FocusManager focusManager, TopBarComponentUIModel topBarComponentUIModel, Function0 function0, CheckoutNewAddressViewModel checkoutNewAddressViewModel, FocusRequester focusRequester, State state, FocusRequester focusRequester2, FocusRequester focusRequester3, FocusRequester focusRequester4, FocusRequester focusRequester5, Context context, Configuration configuration, FocusRequester focusRequester6) {
        this.$variant = 1;
        this.$modifier = modifier;
        this.$focusManager = focusManager;
        this.$auxiliaryAction = topBarComponentUIModel;
        this.$dropDownAction = function0;
        this.$auxiliaryCallback = checkoutNewAddressViewModel;
        this.$focusRequesterFirst = focusRequester;
        this.$viewModel$delegate = state;
        this.$focusRequesterSecond = focusRequester2;
        this.$focusRequesterThird = focusRequester3;
        this.$focusRequesterFourth = focusRequester4;
        this.$focusRequesterFifth = focusRequester5;
        this.$context = context;
        this.$configuration = configuration;
        this.$viewModel = focusRequester6;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Any $variant other than 0 takes the default branch; only the two constructors set it, to
        // 0 or 1.
        switch (this.$variant) {
            case 0:
                Composer composer = (Composer) obj;
                // obj2 must be a non-null Integer; unboxing null throws NullPointerException
                // before anything is rendered.
                int intValue = ((Integer) obj2).intValue();
                // The casts on $viewModel, $auxiliaryAction and $auxiliaryCallback succeed only
                // because the first constructor stored those types; any other type here throws
                // ClassCastException.
                return ProfileInformationScreenKt.composeFormContent(this.$modifier, this.$focusManager, this.$dropDownAction, this.$context, (ProfileInformationViewModel) this.$viewModel, this.$viewModel$delegate, this.$focusRequesterFirst, (Function0) this.$auxiliaryAction, this.$focusRequesterSecond, this.$focusRequesterThird, this.$focusRequesterFourth, this.$focusRequesterFifth, (Function0) this.$auxiliaryCallback, this.$configuration, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                // Arguments follow renderContent's order, not field order: the
                // TopBarComponentUIModel comes third, the view model fifth, and the FocusRequester
                // taken from $viewModel comes last before the Composer and the int.
                return CheckoutNewAddressScreenKt.renderContent(this.$modifier, this.$focusManager, (TopBarComponentUIModel) this.$auxiliaryAction, this.$dropDownAction, (CheckoutNewAddressViewModel) this.$auxiliaryCallback, this.$focusRequesterFirst, this.$viewModel$delegate, this.$focusRequesterSecond, this.$focusRequesterThird, this.$focusRequesterFourth, this.$focusRequesterFifth, this.$context, this.$configuration, (FocusRequester) this.$viewModel, composer2, intValue2);
        }
    }
}
