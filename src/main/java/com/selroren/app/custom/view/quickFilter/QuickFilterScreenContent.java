/*
 * Packs six captured values and a kind code into one three-argument Compose content lambda, so
 * screens such as quick filter, product detail, guide, OTP, bug report, points and checkout can
 * share a single class. Each constructor writes its arguments into six Object slots in its own
 * order. invoke's branch for that kind casts the slots back and passes them, with the scope,
 * Composer and int supplied by Compose, to one composable helper. The slot a value lands in
 * matters only in pairing with the cast in invoke, so a constructor and its branch must change
 * together.
 */
package com.selroren.app.custom.view.quickFilter;

import android.content.Context;
import android.content.res.Configuration;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;
import androidx.lifecycle.ViewModel;
import androidx.navigation.NavHostController;

import com.selroren.app.ui.product.detail.ProductDetailHostKt;
import com.selroren.app.ui.product.detail.ProductDetailViewModel;
import com.selroren.app.ui.product.detail.components.ProductDetailReviewComponentKt;
import com.selroren.app.ui.product.guide.GuideViewModel;
import com.selroren.app.ui.product.guide.screens.main.GuideMainScreenKt;
import com.selroren.app.ui.profile.AccountMainScreenViewModel;
import com.selroren.app.ui.profile.account_settings.otp.OtpValidationScreenKt;
import com.selroren.app.ui.profile.account_settings.otp.OtpValidationViewModel;
import com.selroren.app.ui.profile.bugreport.BugReportScreenKt;
import com.selroren.app.ui.profile.bugreport.BugReportViewModel;
import com.selroren.app.ui.profile.points.PointsScreenKt;
import com.selroren.app.ui.user.forget_password.ForgetPasswordOtpScreenKt;
import com.selroren.app.ui.user.forget_password.ForgetPasswordViewModel;
import com.selroren.app.ui.user.register.UserRegisterViewModel;
import com.selroren.app.ui.user.register.screens.otp.UserRegisterOtpScreenKt;
import com.selroren.core.data.model.search.SearchProductResponse;
import com.selroren.feature.checkout.ui.CheckoutViewModel;
import com.selroren.feature.checkout.ui.components.CheckoutAddressItemKt;
import com.selroren.feature.checkout.ui.screens.delivery.CheckoutDeliveryScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class QuickFilterScreenContent implements Function3 {

    /**
     * Six untyped slots whose meaning changes with kind; for example, context holds a Function2
     * for kind 0, a List callback Function1 for kind 2 and a view model for kinds 5, 7 and 8.
     */
    public final Object context;
    public final Object payload;
    public final Object stateHolder;
    public final Object extra;
    public final int kind;
    public final Object config;
    public final Object callback;

    /**
     * Generic except for two typed slots: a ViewModel goes to context and a MutableState to
     * stateHolder, the layout branch 5 reads when the other slots hold a Function0, a State, a
     * result launcher and a Context.
     */
    public QuickFilterScreenContent(Object config, Object extra, ViewModel viewModel, Object payload, Object callback, MutableState mutableState, int i) {
        this.kind = i;
        this.config = config;
        this.extra = extra;
        this.context = viewModel;
        this.payload = payload;
        this.callback = callback;
        this.stateHolder = mutableState;
    }

    /**
     * Fixes kind 6. The slot layout matches the cast order in the points branch: State in extra,
     * Function1 in callback, Context in context and the account view model in payload.
     */
    public QuickFilterScreenContent(Context context, Configuration config, MutableState stateHolder, State extra, AccountMainScreenViewModel payload, Function1 callback) {
        this.kind = 6;
        this.context = context;
        this.config = config;
        this.stateHolder = stateHolder;
        this.extra = extra;
        this.payload = payload;
        this.callback = callback;
    }

    /**
     * Fixes kind 0. Parameter names do not describe what is stored; going by type, a Function2
     * goes to context, the facet parameter to payload and a second MutableState to extra, as
     * branch 0 expects.
     */
    public QuickFilterScreenContent(Configuration config, MutableState stateHolder, Function2 addToCartClickListener, SearchProductResponse.AdditionalFacetParam productViewModel, MutableState addToFavoritesClickCallback, Function1 addToFavoritesClickProductId) {
        this.kind = 0;
        this.config = config;
        this.stateHolder = stateHolder;
        this.context = addToCartClickListener;
        this.payload = productViewModel;
        this.extra = addToFavoritesClickCallback;
        this.callback = addToFavoritesClickProductId;
    }

    /**
     * Fixes kind 3 for the guide column: a State in config, the GuideViewModel in stateHolder, a
     * NavHostController in extra, a String in payload and a Function2 in context.
     */
    public QuickFilterScreenContent(State productListing, GuideViewModel selectedProductItem, NavHostController addToFavoritesClickCallback, String productViewModel, Function2 primaryColor, Function1 addToCartClickListener) {
        this.kind = 3;
        this.config = productListing;
        this.stateHolder = selectedProductItem;
        this.extra = addToFavoritesClickCallback;
        this.payload = productViewModel;
        this.context = primaryColor;
        this.callback = addToCartClickListener;
    }

    /**
     * Fixes kind 2. The Modifier goes to stateHolder and the Configuration to config; the two
     * Function1 values split between callback and context in the order branch 2 passes them on.
     */
    public QuickFilterScreenContent(Modifier navController, Configuration labels, List viewModel, Function1 isError, Function1 navigateToAllReviews, String primaryColor) {
        this.kind = 2;
        this.stateHolder = navController;
        this.config = labels;
        this.extra = viewModel;
        this.callback = isError;
        this.context = navigateToAllReviews;
        this.payload = primaryColor;
    }

    /**
     * Writes the layout branches 7 and 8 read: FocusRequester in config, view model in context,
     * FocusManager in payload, two MutableStates in stateHolder and extra, and a State in
     * callback.
     */
    public QuickFilterScreenContent(FocusRequester primaryColor, ViewModel focusRequester, FocusManager onBackClick, MutableState otpPin, MutableState viewModel, State focusManager, int i) {
        this.kind = i;
        this.config = primaryColor;
        this.context = focusRequester;
        this.payload = onBackClick;
        this.stateHolder = otpPin;
        this.extra = viewModel;
        this.callback = focusManager;
    }

    /**
     * Fully generic; nothing checks the types, so the caller must supply each value in the slot
     * order the chosen branch casts, or invoke fails with ClassCastException.
     */
    public QuickFilterScreenContent(Object config, Object stateHolder, Object extra, Object context, Object payload, Object callback, int i) {
        this.kind = i;
        this.config = config;
        this.stateHolder = stateHolder;
        this.extra = extra;
        this.context = context;
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each branch first casts the Compose-supplied scope to what its helper needs:
        // LazyItemScope, PaddingValues, AnimatedVisibilityScope or ColumnScope.
        switch (this.kind) {
            case 0:
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                return QuickFilterKt.renderMySizeItem((Configuration) this.config, (MutableState) this.stateHolder, (Function2) this.context, (SearchProductResponse.AdditionalFacetParam) this.payload, (MutableState) this.extra, (Function1) this.callback, lazyItemScope, composer, intValue);
            case 1:
                PaddingValues paddingValues = (PaddingValues) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                return ProductDetailHostKt.scaffoldContent((NavHostController) this.config, (ProductDetailViewModel) this.stateHolder, (Function0) this.extra, (Context) this.context, (String) this.payload, (Function1) this.callback, paddingValues, composer2, intValue2);
            case 2:
                AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                return ProductDetailReviewComponentKt.reviewSectionContent((Modifier) this.stateHolder, (Configuration) this.config, (List) this.extra, (Function1) this.callback, (Function1) this.context, (String) this.payload, animatedVisibilityScope, composer3, intValue3);
            case 3:
                ColumnScope columnScope2 = (ColumnScope) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                return GuideMainScreenKt.GuideMainContentColumn((State) this.config, (GuideViewModel) this.stateHolder, (NavHostController) this.extra, (String) this.payload, (Function2) this.context, (Function1) this.callback, columnScope2, composer4, intValue4);
            case 4:
                AnimatedVisibilityScope animatedVisibilityScope2 = (AnimatedVisibilityScope) obj;
                Composer composer5 = (Composer) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                // Branch 4 reads config as a String, while the FocusRequester constructor stores a
                // FocusRequester there, so kind 4 must be built through a generic constructor with
                // the FocusRequester in extra.
                return OtpValidationScreenKt.otpValidationPageContent((String) this.config, (FocusRequester) this.extra, (OtpValidationViewModel) this.context, (FocusManager) this.payload, (State) this.callback, (MutableState) this.stateHolder, animatedVisibilityScope2, composer5, intValue5);
            case 5:
                PaddingValues paddingValues2 = (PaddingValues) obj;
                Composer composer6 = (Composer) obj2;
                int intValue6 = ((Integer) obj3).intValue();
                return BugReportScreenKt.bugReportScaffoldContent((Function0) this.config, (State) this.extra, (BugReportViewModel) this.context, (ManagedActivityResultLauncher) this.payload, (Context) this.callback, (MutableState) this.stateHolder, paddingValues2, composer6, intValue6);
            case 6:
                LazyItemScope lazyItemScope2 = (LazyItemScope) obj;
                Composer composer7 = (Composer) obj2;
                int intValue7 = ((Integer) obj3).intValue();
                return PointsScreenKt.PointsLazyItemContent((State) this.extra, (Function1) this.callback, (Configuration) this.config, (MutableState) this.stateHolder, (Context) this.context, (AccountMainScreenViewModel) this.payload, lazyItemScope2, composer7, intValue7);
            case 7:
                AnimatedVisibilityScope animatedVisibilityScope3 = (AnimatedVisibilityScope) obj;
                Composer composer8 = (Composer) obj2;
                int intValue8 = ((Integer) obj3).intValue();
                // Branches 7 and 8 read the same slot layout and differ only in the helper called
                // and the view-model type cast from context.
                return ForgetPasswordOtpScreenKt.OtpContent((FocusRequester) this.config, (ForgetPasswordViewModel) this.context, (FocusManager) this.payload, (MutableState) this.stateHolder, (MutableState) this.extra, (State) this.callback, animatedVisibilityScope3, composer8, intValue8);
            case 8:
                AnimatedVisibilityScope animatedVisibilityScope4 = (AnimatedVisibilityScope) obj;
                Composer composer9 = (Composer) obj2;
                int intValue9 = ((Integer) obj3).intValue();
                return UserRegisterOtpScreenKt.otpContent((FocusRequester) this.config, (UserRegisterViewModel) this.context, (FocusManager) this.payload, (MutableState) this.stateHolder, (MutableState) this.extra, (State) this.callback, animatedVisibilityScope4, composer9, intValue9);
            case 9:
                AnimatedVisibilityScope animatedVisibilityScope5 = (AnimatedVisibilityScope) obj;
                Composer composer10 = (Composer) obj2;
                int intValue10 = ((Integer) obj3).intValue();
                // Branches 9 and 10 both render checkout delivery sections but keep the
                // CheckoutViewModel in different slots: callback for 9 and config for 10.
                return CheckoutDeliveryScreenKt.renderPickByStoreSection((Function0) this.config, (Function3) this.stateHolder, (State) this.extra, (Function3) this.context, (Function3) this.payload, (CheckoutViewModel) this.callback, animatedVisibilityScope5, composer10, intValue10);
            case 10:
                AnimatedVisibilityScope animatedVisibilityScope6 = (AnimatedVisibilityScope) obj;
                Composer composer11 = (Composer) obj2;
                int intValue11 = ((Integer) obj3).intValue();
                return CheckoutDeliveryScreenKt.renderAddressSection((CheckoutViewModel) this.config, (State) this.stateHolder, (Function3) this.extra, (Function3) this.context, (Function3) this.payload, (Function1) this.callback, animatedVisibilityScope6, composer11, intValue11);
            default:
                // Any kind outside 0 to 10, including negatives, reaches this address-item branch,
                // which expects four Strings, a Modifier and a Function0 in the slots.
                ColumnScope columnScope5 = (ColumnScope) obj;
                Composer composer12 = (Composer) obj2;
                int intValue12 = ((Integer) obj3).intValue();
                return CheckoutAddressItemKt.invokeDeliveryAddressContent((String) this.config, (Modifier) this.stateHolder, (Function0) this.extra, (String) this.context, (String) this.payload, (String) this.callback, columnScope5, composer12, intValue12);
        }
    }
}
