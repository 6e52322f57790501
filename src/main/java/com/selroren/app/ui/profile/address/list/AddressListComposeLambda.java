/*
 * Wraps one of twenty-four composable calls as a two-argument function, so a single class can
 * stand in for many call sites. Each instance stores three untyped slots plus the changed and
 * defaults ints. invoke switches on id, casts the three slots to the types the chosen target
 * needs, and passes them on with the incoming Composer and int. The four constructors differ only
 * in which parameter lands in which slot. The id a caller supplies fixes the types those slots
 * must hold, so callers and the switch cases must stay in step.
 */
package com.selroren.app.ui.profile.address.list;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavHostController;

import com.selroren.app.ui.profile.bugreport.BugReportScreenKt;
import com.selroren.app.ui.profile.bugreport.BugReportViewModel;
import com.selroren.app.ui.profile.notifications.NotificationScreenType;
import com.selroren.app.ui.profile.notifications.NotificationsScreenKt;
import com.selroren.app.ui.user.auth.AuthNavKt;
import com.selroren.app.ui.user.check_user.content.mail_or_phone.CheckUserMailOrPhoneContentKt;
import com.selroren.app.ui.user.register.screens.consent_detail.ConsentDetailScreenKt;
import com.selroren.app.utils.ComposeExtensionsKt;
import com.selroren.core.data.model.AddressData;
import com.selroren.core.data.navigation.CheckUserNavArgs;
import com.selroren.core.data.navigation.RegisterNavArgs;
import com.selroren.core.data.product.listing.ProductListingViewType;
import com.selroren.core.data.ui_model.NotificationItemUIModel;
import com.selroren.core.ui.base.PlpUIState;
import com.selroren.core.ui.custom.view.drawer.CustomDrawerItemKt;
import com.selroren.core.ui.custom.view.subCategories.SubCategoriesViewKt;
import com.selroren.core.ui.custom.view.toolbar.CollapsingToolBarKt;
import com.selroren.feature.checkout.ui.components.PaymentModeTypeWorldPay;
import com.selroren.feature.checkout.ui.components.PurchaseLoadingContentKt;
import com.selroren.feature.init.data.ui.BikiniCombineProductDrawerUIModel;
import com.selroren.feature.init.data.ui.CombineProductDrawerUIModel;
import com.selroren.feature.init.data.ui.ModalDrawerUIModel;
import com.selroren.feature.init.data.ui.ProductDrawerUIModel;
import com.selroren.feature.orders.ui.cancel.OrderCancelContentKt;
import com.selroren.feature.orders.ui.cancel.OrderCancelReason;
import com.selroren.feature.orders.ui.detail.OrderDetailSummaryContentKt;
import com.selroren.feature.orders.ui.review.ReviewCommentComponentKt;
import com.selroren.feature.profile.collections.CollectionViewModel;
import com.selroren.feature.profile.collections.PDPCollectionsScreenKt;
import com.selroren.feature.profile.personalized_discounts.PersonalizedDiscountScreenKt;
import com.selroren.feature.profile.personalized_discounts.PersonalizedDiscountViewModel;
import com.selroren.feature.stores.ui.screens.StoresScreenKt;
import com.selroren.feature.stores.ui.screens.StoresViewModel;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The raw Function2 type lets the compiler check nothing about the slots. A wrong object in any
 * slot only fails, as a ClassCastException, when invoke reaches its case.
 */
public final class AddressListComposeLambda implements Function2 {
    // Selects which composable is restarted.
    public final int id;
    /**
     * Slot names are positions, not roles. Cases 1 and 21 pass third as the first argument. Cases
     * 8, 15 and 18 pass third before second, and the default passes second before first. Read each
     * case to see where a slot ends up.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * changed and defaults go to every target unchanged, after the three slots. Their meaning
     * belongs to the target functions.
     */
    public final int changed;
    public final int defaults;

    /**
     * Fixes id at 23, which no case matches, so invoke falls to the default branch and calls
     * collapsingToolBarRestart. For example, new AddressListComposeLambda(scroll, modifier,
     * content, 5, 0), invoked with (composer, 1), calls collapsingToolBarRestart(scroll, modifier,
     * content, 5, 0, composer, 1).
     */
    public AddressListComposeLambda(ScrollState second, Modifier first, Function3 third, int changed, int defaults) {
        id = 23;
        this.second = second;
        this.first = first;
        this.third = third;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Expects o to be a Composer and o1 a boxed Integer. The Integer is unboxed, so a null o1
     * throws NullPointerException and a non-Integer throws ClassCastException. Returns whatever
     * the chosen target returns.
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        // Any id outside 0 to 22, negative ones included, takes the default branch instead of
        // failing. A wrong id therefore silently runs the collapsing toolbar.
        switch (id) {
            case 0:
                {
                    // Casting null always succeeds, so a null slot reaches the target as null.
                    // Only a non-null object of the wrong type fails at these casts.
                    Modifier first = (Modifier) this.first;
                    AddressData second = (AddressData) this.second;
                    Function0 third = (Function0) this.third;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    // Every target receives the three slots in the order its case lists them, then
                    // changed, defaults, the composer and the int from o1.
                    return AddressListScreenKt.addressItemRestart(first, second, third, changed, defaults, composer, intValue);
                }
            case 1:
                {
                    Function0 third = (Function0) this.third;
                    List first = (List) this.first;
                    BugReportViewModel second = (BugReportViewModel) this.second;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return BugReportScreenKt.bugReportScreenRestart(third, first, second, changed, defaults, composer, intValue);
                }
            case 2:
                {
                    Modifier first = (Modifier) this.first;
                    NotificationItemUIModel second = (NotificationItemUIModel) this.second;
                    Function0 third = (Function0) this.third;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return NotificationsScreenKt.notificationItemRestart(first, second, third, changed, defaults, composer, intValue);
                }
            case 3:
                {
                    Modifier first = (Modifier) this.first;
                    NotificationScreenType second = (NotificationScreenType) this.second;
                    Function1 third = (Function1) this.third;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return NotificationsScreenKt.notificationScreenTypeRestart(first, second, third, changed, defaults, composer, intValue);
                }
            case 4:
                {
                    NavHostController first = (NavHostController) this.first;
                    CheckUserNavArgs second = (CheckUserNavArgs) this.second;
                    Function1 third = (Function1) this.third;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return AuthNavKt.checkUserNavRestart(first, second, third, changed, defaults, composer, intValue);
                }
            case 5:
                {
                    NavHostController first = (NavHostController) this.first;
                    RegisterNavArgs second = (RegisterNavArgs) this.second;
                    Function1 third = (Function1) this.third;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return AuthNavKt.registerNavRestart(first, second, third, changed, defaults, composer, intValue);
                }
            case 6:
                {
                    Modifier first = (Modifier) this.first;
                    FragmentManager second = (FragmentManager) this.second;
                    Function2 third = (Function2) this.third;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return ComposeExtensionsKt.fragmentContainerRestart(first, second, third, changed, defaults, composer, intValue);
                }
            case 7:
                {
                    BikiniCombineProductDrawerUIModel first = (BikiniCombineProductDrawerUIModel) this.first;
                    Function1 second = (Function1) this.second;
                    Function0 third = (Function0) this.third;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return CustomDrawerItemKt.bikiniCombineProductDrawerItemRestart(first, second, third, changed, defaults, composer, intValue);
                }
            case 8:
                {
                    Function1 first = (Function1) this.first;
                    Function0 third = (Function0) this.third;
                    ModalDrawerUIModel second = (ModalDrawerUIModel) this.second;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    // Here the Function0 in third goes second and the ModalDrawerUIModel in second
                    // goes third. The constructor taking (first, function, second, ...) with id 8
                    // fills the slots to match this order.
                    return CustomDrawerItemKt.modalDrawerItemRestart(first, third, second, changed, defaults, composer, intValue);
                }
            case 9:
                {
                    CombineProductDrawerUIModel first = (CombineProductDrawerUIModel) this.first;
                    Function1 second = (Function1) this.second;
                    Function0 third = (Function0) this.third;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return CustomDrawerItemKt.combineProductDrawerItemRestart(first, second, third, changed, defaults, composer, intValue);
                }
            case 10:
                {
                    ProductDrawerUIModel first = (ProductDrawerUIModel) this.first;
                    Function1 second = (Function1) this.second;
                    Function0 third = (Function0) this.third;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return CustomDrawerItemKt.productDrawerItemRestart(first, second, third, changed, defaults, composer, intValue);
                }
            case 11:
                {
                    PlpUIState.Success first = (PlpUIState.Success) this.first;
                    ProductListingViewType second = (ProductListingViewType) this.second;
                    Function1 third = (Function1) this.third;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return SubCategoriesViewKt.subCategoriesViewRestart(first, second, third, changed, defaults, composer, intValue);
                }
            case 12:
                {
                    Modifier first = (Modifier) this.first;
                    List second = (List) this.second;
                    String third = (String) this.third;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return OrderCancelContentKt.orderCancelItemsRestart(first, second, third, changed, defaults, composer, intValue);
                }
            case 13:
                {
                    Modifier first = (Modifier) this.first;
                    OrderCancelReason second = (OrderCancelReason) this.second;
                    Function0 third = (Function0) this.third;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return OrderCancelContentKt.orderCancelReasonItemRestart(first, second, third, changed, defaults, composer, intValue);
                }
            case 14:
                {
                    Modifier first = (Modifier) this.first;
                    List second = (List) this.second;
                    Function1 third = (Function1) this.third;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return OrderCancelContentKt.orderCancelReasonsRestart(first, second, third, changed, defaults, composer, intValue);
                }
            case 15:
                {
                    Modifier first = (Modifier) this.first;
                    Function0 third = (Function0) this.third;
                    List second = (List) this.second;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return OrderDetailSummaryContentKt.orderDetailSummaryRestart(first, third, second, changed, defaults, composer, intValue);
                }
            case 16:
                {
                    Modifier first = (Modifier) this.first;
                    String second = (String) this.second;
                    Function1 third = (Function1) this.third;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return ReviewCommentComponentKt.reviewCommentRestart(first, second, third, changed, defaults, composer, intValue);
                }
            case 17:
                {
                    CollectionViewModel first = (CollectionViewModel) this.first;
                    Function1 second = (Function1) this.second;
                    String third = (String) this.third;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return PDPCollectionsScreenKt.pdpCollectionsScreenRestart(first, second, third, changed, defaults, composer, intValue);
                }
            case 18:
                {
                    PersonalizedDiscountViewModel first = (PersonalizedDiscountViewModel) this.first;
                    Function0 third = (Function0) this.third;
                    Function0 second = (Function0) this.second;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return PersonalizedDiscountScreenKt.personalizedDiscountScreenRestart(first, third, second, changed, defaults, composer, intValue);
                }
            case 19:
                {
                    Function1 first = (Function1) this.first;
                    StoresViewModel second = (StoresViewModel) this.second;
                    Function1 third = (Function1) this.third;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return StoresScreenKt.storesScreenRestart(first, second, third, changed, defaults, composer, intValue);
                }
            case 20:
                {
                    Modifier first = (Modifier) this.first;
                    PaymentModeTypeWorldPay second = (PaymentModeTypeWorldPay) this.second;
                    Function0 third = (Function0) this.third;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return PurchaseLoadingContentKt.purchaseLoadingContentRestart(first, second, third, changed, defaults, composer, intValue);
                }
            case 21:
                {
                    Function0 third = (Function0) this.third;
                    Function0 first = (Function0) this.first;
                    Function0 second = (Function0) this.second;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    // All three slots hold Function0 values, so slots mixed up in a constructor
                    // call still cast cleanly but hand each callback to the wrong parameter.
                    return CheckUserMailOrPhoneContentKt.checkUserMailOrPhoneContentRestart(third, first, second, changed, defaults, composer, intValue);
                }
            case 22:
                {
                    String first = (String) this.first;
                    String second = (String) this.second;
                    Function0 third = (Function0) this.third;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    // Both first and second are Strings here, so swapping them is not caught by
                    // the casts either.
                    return ConsentDetailScreenKt.consentDetailScreenRestart(first, second, third, changed, defaults, composer, intValue);
                }
            default:
                {
                    ScrollState second = (ScrollState) this.second;
                    Modifier first = (Modifier) this.first;
                    Function3 third = (Function3) this.third;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return CollapsingToolBarKt.collapsingToolBarRestart(second, first, third, changed, defaults, composer, intValue);
                }
        }
    }

    /**
     * General constructor that takes every slot as Object plus an explicit id, with changed first
     * and id fifth. Any id is accepted; the slot types are checked only when invoke casts them.
     */
    public AddressListComposeLambda(int changed, Object first, int defaults, Object second, int id, Object third) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Puts the Function0 parameter in third. That fits ids whose case reads third as a Function0,
     * such as 0, 2, 7, 8 or 13.
     */
    public AddressListComposeLambda(Object first, Function0 function, Object second, int changed, int defaults, int id) {
        this.id = id;
        this.first = first;
        this.third = function;
        this.second = second;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fills the same slots as the constructor above; only the parameter order differs. Passing
     * Function0 values in both of the first two positions matches both constructors equally, so
     * the call is ambiguous and won't compile without a cast.
     */
    public AddressListComposeLambda(Function0 function, Object first, Object second, int changed, int defaults, int id) {
        this.id = id;
        this.third = function;
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.defaults = defaults;
    }
}
