/*
 * Packs five captured values and two ints into one Function2 so that a single class can call any
 * of 26 functions that take a Composer and an Integer. A constructor stores the values in slots b,
 * c, f, g and h and records a case index in a, either passed in by the caller or fixed by a typed
 * constructor. When invoke runs, it switches on a, casts each slot to the type its target expects,
 * and forwards them in that target's own order, followed by d, e, the Composer and the unboxed
 * Integer. The constructor that filled the slots and the case it selected must agree on which slot
 * holds which type, because nothing checks this until the casts run. All fields are final, so an
 * instance always calls the same target with the same captured arguments.
 */
package androidx.compose.foundation.contextmenu;

import android.content.Context;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.window.PopupPositionProvider;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import com.google.accompanist.adaptive.FoldAwareColumnKt;
import com.selroren.app.ui.home.MainActivityUIStateModel;
import com.selroren.app.ui.home.MainViewModel;
import com.selroren.app.ui.home.composables.MainDialogsAndModalsKt;
import com.selroren.app.ui.home.landing_page.LandingPageWithWebViewScreenKt;
import com.selroren.app.ui.home.permission_screens.PermissonScreensContentKt;
import com.selroren.app.ui.product.combine.bikini.BikiniCombineScreenKt;
import com.selroren.app.ui.product.combine.bikini.BikiniCombineViewModel;
import com.selroren.app.ui.product.combine.category.CombineScreenKt;
import com.selroren.app.ui.product.combine.category.CombineUIStateModel;
import com.selroren.app.ui.product.detail.components.ProductDetailsComponentKt;
import com.selroren.app.ui.product.detail.screens.static_guide.StaticSizeGuideScreenKt;
import com.selroren.app.ui.product.detail.screens.static_guide.StaticSizeGuideViewModel;
import com.selroren.app.ui.profile.account_settings.profile.ProfileInformationScreenKt;
import com.selroren.app.ui.profile.account_settings.profile.ProfileInformationViewModel;
import com.selroren.app.ui.profile.notifications.NotificationsScreenKt;
import com.selroren.app.ui.profile.notifications.NotificationsViewModel;
import com.selroren.app.ui.user.check_user.content.password.CheckUserPasswordContentKt;
import com.selroren.core.data.ui_model.checkout.GetInstallmentUIModel;
import com.selroren.core.data.ui_model.orders.OrderDetailProductUIModel;
import com.selroren.core.ui.custom.view.payment.masterpass.CustomMasterPassEditTextKt;
import com.selroren.core.ui.custom.view.payment.masterpass.MASTERPASS_EDITTEXT_TYPE;
import com.selroren.core.ui.custom.view.text.ClickableTextKt;
import com.selroren.core.ui.shared.EnvironmentViewModel;
import com.selroren.feature.cart.ui.content.extras.CartExtrasContentKt;
import com.selroren.feature.checkout.ui.CheckoutViewModel;
import com.selroren.feature.checkout.ui.components.CheckoutStickyButtonKt;
import com.selroren.feature.checkout.ui.screens.delivery.content.stores.ChooseStoreScreenKt;
import com.selroren.feature.checkout.ui.screens.delivery.content.stores.ChooseStoreViewModel;
import com.selroren.feature.checkout.ui.screens.delivery.content.stores.PickByStoreContentKt;
import com.selroren.feature.checkout.ui.screens.payment.content.PaymentContentKt;
import com.selroren.feature.orders.ui.detail.OrderDetailContentItemKt;
import com.selroren.feature.orders.ui.list.OrdersScreenKt;
import com.selroren.feature.orders.ui.list.OrdersViewModel;
import com.selroren.feature.orders.ui.refund.OrderRefundProductContentKt;
import com.selroren.feature.orders.ui.review.ReviewPhotosComponentKt;
import com.selroren.feature.profile.collections.CollectionViewModel;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

/**
 * Holds no mutable state and does no work at construction. An instance can therefore be invoked
 * any number of times, and each call repeats the same forwarding with whatever Composer and
 * Integer it is given.
 */
public final class n_2 implements Function2 {
    // Selects which composable invoke() calls.
    public final int a;
    /**
     * Passed first whenever b is not. In cases 5, 10, 11, 13 to 15, 17 to 20, 23 and 24, b leads
     * with a Modifier and f comes second.
     */
    public final Object f;
    /**
     * Its type depends on the case. It is a String in cases 1, 4, 8, 14, 16, 21, 23 and 24, a
     * Function1 in 5 to 7, 9, 11, 15 and 18 to 20, a Function0 in 10 and the default, and a single
     * other type elsewhere, such as a CoroutineScope in case 3 or a SpanStyle in case 12.
     */
    public final Object h;
    /**
     * Most often a Function0, in 14 of the 26 cases. Elsewhere it holds a String, a state model, a
     * view model, a List, a Boolean, PaddingValues or the edit-text type enum, depending on the
     * case.
     */
    public final Object g;
    /**
     * Usually a Function1, in 16 cases. It is a Function3 in cases 2 and 4, a Function0 in 10, 13,
     * 21 and 23, a String in 8, 14 and 22, and a TextStyle in 12.
     */
    public final Object c;
    /**
     * Holds a Modifier in 18 cases. It is a String in cases 4, 8, 22 and the default, a view model
     * in cases 3 and 6, a Function1 in case 7 and a Function2 in case 9.
     */
    public final Object b;
    /**
     * Never read except to be forwarded unchanged as the sixth argument of every target.
     */
    public final int d;
    /**
     * Likewise only forwarded, always as the seventh argument, directly before the Composer.
     */
    public final int e;

    /**
     * Accepts any types, so it can fill any case. Its parameter order f, g, b, h, c is exactly the
     * order in which cases 0, 1 and 8 pass the slots. The caseIndex must name a case whose casts
     * the stored values satisfy, or invoke throws ClassCastException.
     */
    public n_2(Object argOne, Object argTwo, Object argFive, Object argThree, Object argFour, int changedFlags, int defaultFlags, int caseIndex) {
        this.a = caseIndex;
        this.f = argOne;
        this.g = argTwo;
        this.b = argFive;
        this.h = argThree;
        this.c = argFour;
        this.d = changedFlags;
        this.e = defaultFlags;
    }

    /**
     * Requires b to be a Modifier and g a Function0. Its parameter order b, f, h, g, c equals the
     * call order of cases 13 and 17, whose slots have these types.
     */
    public n_2(Modifier argFive, Object argOne, Object argThree, Function0 argTwo, Function argFour, int changedFlags, int defaultFlags, int caseIndex) {
        this.a = caseIndex;
        this.b = argFive;
        this.f = argOne;
        this.h = argThree;
        this.g = argTwo;
        this.c = argFour;
        this.d = changedFlags;
        this.e = defaultFlags;
    }

    /**
     * Fixes the case at 3. Its parameter order f, g, b, c, h is the order case 3 forwards, so the
     * CoroutineScope lands in h and the callback in c.
     */
    public n_2(MainActivityUIStateModel argOne, DrawerState argTwo, MainViewModel argFive, Function1 argFour, CoroutineScope argThree, int changedFlags, int defaultFlags) {
        this.a = 3;
        this.f = argOne;
        this.g = argTwo;
        this.b = argFive;
        this.c = argFour;
        this.h = argThree;
        this.d = changedFlags;
        this.e = defaultFlags;
    }

    /**
     * Puts the Modifier second. Its order f, b, g, h, c matches the calls in cases 2 and 16, where
     * c is a Function3 or a Function1, both accepted as Function.
     */
    public n_2(Object argOne, Modifier argFive, Object argTwo, Object argThree, Function argFour, int changedFlags, int defaultFlags, int caseIndex) {
        this.a = caseIndex;
        this.f = argOne;
        this.b = argFive;
        this.g = argTwo;
        this.h = argThree;
        this.c = argFour;
        this.d = changedFlags;
        this.e = defaultFlags;
    }

    /**
     * Order b, f, g, h, c with g and c typed as Function0. This matches cases 10 and 23, which
     * forward the slots in that order.
     */
    public n_2(Modifier argFive, Object argOne, Function0 argTwo, Object argThree, Function0 argFour, int changedFlags, int defaultFlags, int caseIndex) {
        this.a = caseIndex;
        this.b = argFive;
        this.f = argOne;
        this.g = argTwo;
        this.h = argThree;
        this.c = argFour;
        this.d = changedFlags;
        this.e = defaultFlags;
    }

    /**
     * Order b, f, g, c, h with c a Function1. This fits cases 11, 18, 19 and 24, which pass the
     * slots in exactly this sequence.
     */
    public n_2(Modifier argFive, Object argOne, Object argTwo, Function1 argFour, Object argThree, int changedFlags, int defaultFlags, int caseIndex) {
        this.a = caseIndex;
        this.b = argFive;
        this.f = argOne;
        this.g = argTwo;
        this.c = argFour;
        this.h = argThree;
        this.d = changedFlags;
        this.e = defaultFlags;
    }

    /**
     * Order f, g, c, b, h with b typed only as Function. This lets case 7 store a Function1 and
     * case 9 a Function2 in b.
     */
    public n_2(Object argOne, Object argTwo, Function1 argFour, Function argFive, Function1 argThree, int changedFlags, int defaultFlags, int caseIndex) {
        this.a = caseIndex;
        this.f = argOne;
        this.g = argTwo;
        this.c = argFour;
        this.b = argFive;
        this.h = argThree;
        this.d = changedFlags;
        this.e = defaultFlags;
    }

    /**
     * Order b, f, c, g, h with c and h typed as Function1. This matches the calls in cases 5, 15
     * and 20.
     */
    public n_2(Modifier argFive, Object argOne, Function1 argFour, Object argTwo, Function1 argThree, int changedFlags, int defaultFlags, int caseIndex) {
        this.a = caseIndex;
        this.b = argFive;
        this.f = argOne;
        this.c = argFour;
        this.g = argTwo;
        this.h = argThree;
        this.d = changedFlags;
        this.e = defaultFlags;
    }

    /**
     * Runs the branch chosen by a. Each branch casts composerArg to Composer and unboxes forceArg,
     * so a null second argument throws NullPointerException. A slot holding an incompatible
     * non-null object throws ClassCastException, while a null slot passes its cast and reaches the
     * target as null. The target's return value is returned unchanged.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object forceArg) {
        switch (this.a) {
            // Forwards f, g, b, h, c in the same order the general constructor takes them. Here b
            // must be a Modifier and h a ContextMenuColors.
            case 0:
                Composer $composer = (Composer) composerArg;
                int $force = ((Integer) forceArg).intValue();
                PopupPositionProvider popupPositionProvider = (PopupPositionProvider) this.f;
                Function0 function0 = (Function0) this.g;
                Modifier modifier = (Modifier) this.b;
                ContextMenuColors contextMenuColors = (ContextMenuColors) this.h;
                Function1 function1 = (Function1) this.c;
                return ContextMenuUiKt.g(popupPositionProvider, function0, modifier, contextMenuColors, function1, this.d, this.e, $composer, $force);
            // Same slot order as case 0, but here g and h must both be Strings.
            case 1:
                Composer $composer2 = (Composer) composerArg;
                int $force2 = ((Integer) forceArg).intValue();
                NavHostController navHostController = (NavHostController) this.f;
                String str = (String) this.g;
                Modifier modifier2 = (Modifier) this.b;
                String str2 = (String) this.h;
                Function1 function12 = (Function1) this.c;
                return NavHostKt.m(navHostController, str, modifier2, str2, function12, this.d, this.e, $composer2, $force2);
            // Unlike cases 0 and 1, b comes second and g third, and c must be a Function3.
            case 2:
                Composer $composer3 = (Composer) composerArg;
                int $force3 = ((Integer) forceArg).intValue();
                List list = (List) this.f;
                Modifier modifier3 = (Modifier) this.b;
                PaddingValues paddingValues = (PaddingValues) this.g;
                Alignment.Horizontal horizontal = (Alignment.Horizontal) this.h;
                Function3 function3 = (Function3) this.c;
                return FoldAwareColumnKt.b(list, modifier3, paddingValues, horizontal, function3, this.d, this.e, $composer3, $force3);
            // Passes c before h. The callback sits in c and the CoroutineScope in h, which the
            // typed constructor for case 3 arranges.
            case 3:
                Composer $composer4 = (Composer) composerArg;
                int $force4 = ((Integer) forceArg).intValue();
                MainActivityUIStateModel mainActivityUIStateModel = (MainActivityUIStateModel) this.f;
                DrawerState drawerState = (DrawerState) this.g;
                MainViewModel mainViewModel = (MainViewModel) this.b;
                Function1 function13 = (Function1) this.c;
                CoroutineScope coroutineScope = (CoroutineScope) this.h;
                return MainDialogsAndModalsKt.invokeProductSelectSizeDrawerContent(mainActivityUIStateModel, drawerState, mainViewModel, function13, coroutineScope, this.d, this.e, $composer4, $force4);
            case 4:
                Composer $composer5 = (Composer) composerArg;
                int $force5 = ((Integer) forceArg).intValue();
                EnvironmentViewModel environmentViewModel = (EnvironmentViewModel) this.f;
                String str3 = (String) this.b;
                String str4 = (String) this.h;
                Function0 function02 = (Function0) this.g;
                Function3 function32 = (Function3) this.c;
                return LandingPageWithWebViewScreenKt.relaunchScreen(environmentViewModel, str3, str4, function02, function32, this.d, this.e, $composer5, $force5);
            // The first case in which the Modifier in b leads. Here f must be a List, and c, g and
            // h are all Function1.
            case 5:
                Composer $composer6 = (Composer) composerArg;
                int $force6 = ((Integer) forceArg).intValue();
                Modifier modifier4 = (Modifier) this.b;
                List list2 = (List) this.f;
                Function1 function14 = (Function1) this.c;
                Function1 function15 = (Function1) this.g;
                Function1 function16 = (Function1) this.h;
                return PermissonScreensContentKt.recomposePermissionScreensContent(modifier4, list2, function14, function15, function16, this.d, this.e, $composer6, $force6);
            case 6:
                Composer $composer7 = (Composer) composerArg;
                int $force7 = ((Integer) forceArg).intValue();
                BikiniCombineViewModel bikiniCombineViewModel = (BikiniCombineViewModel) this.f;
                CollectionViewModel collectionViewModel = (CollectionViewModel) this.b;
                Function0 function03 = (Function0) this.g;
                Function1 function17 = (Function1) this.c;
                Function1 function18 = (Function1) this.h;
                return BikiniCombineScreenKt.bikiniCombineScreen(bikiniCombineViewModel, collectionViewModel, function03, function17, function18, this.d, this.e, $composer7, $force7);
            case 7:
                Composer $composer8 = (Composer) composerArg;
                int $force8 = ((Integer) forceArg).intValue();
                ColumnScope columnScope = (ColumnScope) this.f;
                CombineUIStateModel combineUIStateModel = (CombineUIStateModel) this.g;
                Function1 function19 = (Function1) this.c;
                Function1 function110 = (Function1) this.b;
                Function1 function111 = (Function1) this.h;
                return CombineScreenKt.combineItemsSection(columnScope, combineUIStateModel, function19, function110, function111, this.d, this.e, $composer8, $force8);
            // Casts all five slots to String, so any constructor can fill this case as long as
            // every slot holds a String or null.
            case 8:
                Composer $composer9 = (Composer) composerArg;
                int $force9 = ((Integer) forceArg).intValue();
                String str5 = (String) this.f;
                String str6 = (String) this.g;
                String str7 = (String) this.b;
                String str8 = (String) this.h;
                String str9 = (String) this.c;
                return ProductDetailsComponentKt.renderProductDetailPriceRow(str5, str6, str7, str8, str9, this.d, this.e, $composer9, $force9);
            case 9:
                Composer $composer10 = (Composer) composerArg;
                int $force10 = ((Integer) forceArg).intValue();
                String str10 = (String) this.f;
                StaticSizeGuideViewModel staticSizeGuideViewModel = (StaticSizeGuideViewModel) this.g;
                Function1 function112 = (Function1) this.c;
                Function2 function2 = (Function2) this.b;
                Function1 function113 = (Function1) this.h;
                return StaticSizeGuideScreenKt.callStaticSizeGuideScreen(str10, staticSizeGuideViewModel, function112, function2, function113, this.d, this.e, $composer10, $force10);
            // The three Function0 callbacks follow in slot order g, h, c.
            case 10:
                Composer $composer11 = (Composer) composerArg;
                int $force11 = ((Integer) forceArg).intValue();
                Modifier modifier5 = (Modifier) this.b;
                ProfileInformationViewModel profileInformationViewModel = (ProfileInformationViewModel) this.f;
                Function0 function04 = (Function0) this.g;
                Function0 function05 = (Function0) this.h;
                Function0 function06 = (Function0) this.c;
                return ProfileInformationScreenKt.recomposeScreen(modifier5, profileInformationViewModel, function04, function05, function06, this.d, this.e, $composer11, $force11);
            case 11:
                Composer $composer12 = (Composer) composerArg;
                int $force12 = ((Integer) forceArg).intValue();
                Modifier modifier6 = (Modifier) this.b;
                NotificationsViewModel notificationsViewModel = (NotificationsViewModel) this.f;
                Function0 function07 = (Function0) this.g;
                Function1 function114 = (Function1) this.c;
                Function1 function115 = (Function1) this.h;
                return NotificationsScreenKt.NotificationsScreenRecompose(modifier6, notificationsViewModel, function07, function114, function115, this.d, this.e, $composer12, $force12);
            case 12:
                Composer $composer13 = (Composer) composerArg;
                int $force13 = ((Integer) forceArg).intValue();
                String str11 = (String) this.f;
                List list3 = (List) this.g;
                Modifier modifier7 = (Modifier) this.b;
                SpanStyle spanStyle = (SpanStyle) this.h;
                TextStyle textStyle = (TextStyle) this.c;
                return ClickableTextKt.recomposeClickableText(str11, list3, modifier7, spanStyle, textStyle, this.d, this.e, $composer13, $force13);
            case 13:
                Composer $composer14 = (Composer) composerArg;
                int $force14 = ((Integer) forceArg).intValue();
                Modifier modifier8 = (Modifier) this.b;
                ChooseStoreViewModel chooseStoreViewModel = (ChooseStoreViewModel) this.f;
                CheckoutViewModel checkoutViewModel = (CheckoutViewModel) this.h;
                Function0 function08 = (Function0) this.g;
                Function0 function09 = (Function0) this.c;
                return ChooseStoreScreenKt.recomposeCheckoutChooseStoreScreen(modifier8, chooseStoreViewModel, checkoutViewModel, function08, function09, this.d, this.e, $composer14, $force14);
            // Passes c before g, so the third String comes from c and the callback from g. This
            // matches the typed constructor that sets a to 14.
            case 14:
                Composer $composer15 = (Composer) composerArg;
                int $force15 = ((Integer) forceArg).intValue();
                Modifier modifier9 = (Modifier) this.b;
                String str12 = (String) this.f;
                String str13 = (String) this.h;
                String str14 = (String) this.c;
                Function0 function010 = (Function0) this.g;
                return PickByStoreContentKt.updateDeliveryStoreAddressItem(modifier9, str12, str13, str14, function010, this.d, this.e, $composer15, $force15);
            // Calls the same target class as case 14 but interleaves Strings and callbacks: f and
            // g are Strings, while c and h are Function1.
            case 15:
                Composer $composer16 = (Composer) composerArg;
                int $force16 = ((Integer) forceArg).intValue();
                Modifier modifier10 = (Modifier) this.b;
                String str15 = (String) this.f;
                Function1 function116 = (Function1) this.c;
                String str16 = (String) this.g;
                Function1 function117 = (Function1) this.h;
                return PickByStoreContentKt.updateDeliveryPersonContent(modifier10, str15, function116, str16, function117, this.d, this.e, $composer16, $force16);
            case 16:
                Composer $composer17 = (Composer) composerArg;
                int $force17 = ((Integer) forceArg).intValue();
                Context context = (Context) this.f;
                Modifier modifier11 = (Modifier) this.b;
                Boolean bool = (Boolean) this.g;
                String str17 = (String) this.h;
                Function1 function118 = (Function1) this.c;
                return PaymentContentKt.recomposePaymentContent(context, modifier11, bool, str17, function118, this.d, this.e, $composer17, $force17);
            case 17:
                Composer $composer18 = (Composer) composerArg;
                int $force18 = ((Integer) forceArg).intValue();
                Modifier modifier12 = (Modifier) this.b;
                GetInstallmentUIModel getInstallmentUIModel = (GetInstallmentUIModel) this.f;
                GetInstallmentUIModel.Installment installment = (GetInstallmentUIModel.Installment) this.h;
                Function0 function011 = (Function0) this.g;
                Function1 function119 = (Function1) this.c;
                return PaymentContentKt.recomposeInstallmentContent(modifier12, getInstallmentUIModel, installment, function011, function119, this.d, this.e, $composer18, $force18);
            case 18:
                Composer $composer19 = (Composer) composerArg;
                int $force19 = ((Integer) forceArg).intValue();
                Modifier modifier13 = (Modifier) this.b;
                OrderDetailProductUIModel orderDetailProductUIModel = (OrderDetailProductUIModel) this.f;
                Function0 function012 = (Function0) this.g;
                Function1 function120 = (Function1) this.c;
                Function1 function121 = (Function1) this.h;
                return OrderDetailContentItemKt.updateProductItemScope(modifier13, orderDetailProductUIModel, function012, function120, function121, this.d, this.e, $composer19, $force19);
            case 19:
                Composer $composer20 = (Composer) composerArg;
                int $force20 = ((Integer) forceArg).intValue();
                Modifier modifier14 = (Modifier) this.b;
                OrdersViewModel ordersViewModel = (OrdersViewModel) this.f;
                Function0 function013 = (Function0) this.g;
                Function1 function122 = (Function1) this.c;
                Function1 function123 = (Function1) this.h;
                return OrdersScreenKt.updateOrdersScreen(modifier14, ordersViewModel, function013, function122, function123, this.d, this.e, $composer20, $force20);
            case 20:
                Composer $composer21 = (Composer) composerArg;
                int $force21 = ((Integer) forceArg).intValue();
                Modifier modifier15 = (Modifier) this.b;
                OrderDetailProductUIModel orderDetailProductUIModel2 = (OrderDetailProductUIModel) this.f;
                Function1 function124 = (Function1) this.c;
                Function1 function125 = (Function1) this.g;
                Function1 function126 = (Function1) this.h;
                return OrderRefundProductContentKt.recomposeOrderRefundProductContent(modifier15, orderDetailProductUIModel2, function124, function125, function126, this.d, this.e, $composer21, $force21);
            // Here b is passed last rather than first, after the two Function0 callbacks taken
            // from g and c.
            case 21:
                Composer $composer22 = (Composer) composerArg;
                int $force22 = ((Integer) forceArg).intValue();
                RowScope rowScope = (RowScope) this.f;
                String str18 = (String) this.h;
                Function0 function014 = (Function0) this.g;
                Function0 function015 = (Function0) this.c;
                Modifier modifier16 = (Modifier) this.b;
                return ReviewPhotosComponentKt.invokeReviewPhotoItemScope(rowScope, str18, function014, function015, modifier16, this.d, this.e, $composer22, $force22);
            case 22:
                Composer $composer23 = (Composer) composerArg;
                int $force23 = ((Integer) forceArg).intValue();
                ImageVector imageVector = (ImageVector) this.f;
                String str19 = (String) this.b;
                Boolean bool2 = (Boolean) this.h;
                String str20 = (String) this.c;
                Function0 function016 = (Function0) this.g;
                return CartExtrasContentKt.recomposeCartExtraItem(imageVector, str19, bool2, str20, function016, this.d, this.e, $composer23, $force23);
            case 23:
                Composer $composer24 = (Composer) composerArg;
                int $force24 = ((Integer) forceArg).intValue();
                Modifier modifier17 = (Modifier) this.b;
                String str21 = (String) this.f;
                Function0 function017 = (Function0) this.g;
                String str22 = (String) this.h;
                Function0 function018 = (Function0) this.c;
                return CheckoutStickyButtonKt.invokeStickyButtonLambda(modifier17, str21, function017, str22, function018, this.d, this.e, $composer24, $force24);
            case 24:
                Composer $composer25 = (Composer) composerArg;
                int $force25 = ((Integer) forceArg).intValue();
                Modifier modifier18 = (Modifier) this.b;
                String str23 = (String) this.f;
                MASTERPASS_EDITTEXT_TYPE masterpass_edittext_type = (MASTERPASS_EDITTEXT_TYPE) this.g;
                Function1 function127 = (Function1) this.c;
                String str24 = (String) this.h;
                return CustomMasterPassEditTextKt.recomposeMasterPassEditText(modifier18, str23, masterpass_edittext_type, function127, str24, this.d, this.e, $composer25, $force25);
            // Reached when a is 25, and also for any value outside 0 to 24, such as a negative
            // caseIndex. That instance still casts its slots as this branch expects, so values
            // stored for another layout fail with ClassCastException unless they are null or
            // happen to have matching types.
            default:
                Composer $composer26 = (Composer) composerArg;
                int $force26 = ((Integer) forceArg).intValue();
                String str25 = (String) this.f;
                String str26 = (String) this.b;
                Function1 function128 = (Function1) this.c;
                Function0 function019 = (Function0) this.g;
                Function0 function020 = (Function0) this.h;
                return CheckUserPasswordContentKt.updateCheckUserPasswordContent(str25, str26, function128, function019, function020, this.d, this.e, $composer26, $force26);
        }
    }

    /**
     * Fixes a at 25, which only the default branch handles. Its order f, b, c, g, h equals that
     * branch's call order.
     */
    public n_2(String argOne, String argFive, Function1 argFour, Function0 argTwo, Function0 argThree, int changedFlags, int defaultFlags) {
        this.a = 25;
        this.f = argOne;
        this.b = argFive;
        this.c = argFour;
        this.g = argTwo;
        this.h = argThree;
        this.d = changedFlags;
        this.e = defaultFlags;
    }

    /**
     * Fixes the case at 14. Its order b, f, h, c, g is exactly how case 14 forwards the slots, so
     * the last String goes into c and the callback into g.
     */
    public n_2(Modifier modifier, String str, String str2, String str3, Function0 function0, int i, int i2) {
        this.a = 14;
        this.b = modifier;
        this.f = str;
        this.h = str2;
        this.c = str3;
        this.g = function0;
        this.d = i;
        this.e = i2;
    }

    /**
     * Fixes the case at 4. The two Strings go into b and h, the Function0 into g and the Function3
     * into c, in case 4's call order.
     */
    public n_2(EnvironmentViewModel environmentViewModel, String str, String str2, Function0 function0, Function3 function3, int i, int i2) {
        this.a = 4;
        this.f = environmentViewModel;
        this.b = str;
        this.h = str2;
        this.g = function0;
        this.c = function3;
        this.d = i;
        this.e = i2;
    }

    /**
     * Fixes the case at 6. The second view model is stored in b, which case 6 passes second.
     */
    public n_2(BikiniCombineViewModel bikiniCombineViewModel, CollectionViewModel collectionViewModel, Function0 function0, Function1 function1, Function1 function12, int i, int i2) {
        this.a = 6;
        this.f = bikiniCombineViewModel;
        this.b = collectionViewModel;
        this.g = function0;
        this.c = function1;
        this.h = function12;
        this.d = i;
        this.e = i2;
    }

    /**
     * Fixes the case at 22. Its order f, b, h, c, g matches the call, with the Boolean in h and
     * the second String in c.
     */
    public n_2(ImageVector imageVector, String str, Boolean bool, String str2, Function0 function0, int i, int i2) {
        this.a = 22;
        this.f = imageVector;
        this.b = str;
        this.h = bool;
        this.c = str2;
        this.g = function0;
        this.d = i;
        this.e = i2;
    }

    /**
     * Fixes the case at 21. The Modifier goes into b, which case 21 passes last.
     */
    public n_2(RowScope rowScope, String str, Function0 function0, Function0 function02, Modifier modifier, int i, int i2) {
        this.a = 21;
        this.f = rowScope;
        this.h = str;
        this.g = function0;
        this.c = function02;
        this.b = modifier;
        this.d = i;
        this.e = i2;
    }
}
