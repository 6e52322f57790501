/*
 * Packs a selector and two captured objects into one no-argument Kotlin function, shared by
 * screens in the auth, drawer, cart and checkout packages. invoke switches on kind, casts argument
 * and receiver to the types the chosen case needs, calls that static function and returns its
 * result. Both captures are typed Object, so a wrong pairing of kind and captured types compiles
 * and only fails with ClassCastException when invoke runs.
 */
package com.selroren.app.ui.profile.favorites;

import android.content.Context;

import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.ViewModel;
import androidx.navigation.NavHostController;

import com.selroren.app.ui.user.auth.AuthNavKt;
import com.selroren.app.ui.user.check_user.CheckUserScreenKt;
import com.selroren.app.ui.user.forget_password.ForgetPasswordScreenKt;
import com.selroren.app.ui.user.forget_password.ForgetPasswordViewModel;
import com.selroren.app.ui.user.register.UserRegisterScreenHostKt;
import com.selroren.core.data.navigation.CheckUserNavArgs;
import com.selroren.core.data.ui_model.checkout.ChooseCheckoutStoreUIModel;
import com.selroren.core.ui.custom.view.drawer.CustomDrawerItemKt;
import com.selroren.core.ui.custom.view.dalnovia.SpotCheckScreenKt;
import com.selroren.feature.cart.ui.content.discount_code.CartDiscountCodeDrawerContentKt;
import com.selroren.feature.checkout.ui.CheckoutUIStateModel;
import com.selroren.feature.checkout.ui.CheckoutViewModel;
import com.selroren.feature.checkout.ui.screens.address.choose.CheckoutChoseAddressScreenKt;
import com.selroren.feature.checkout.ui.screens.address.choose.CheckoutChoseAddressViewModel;
import com.selroren.feature.checkout.ui.screens.address.new_address.CheckoutNewAddressScreenKt;
import com.selroren.feature.checkout.ui.screens.address.new_address.CheckoutNewAddressViewModel;
import com.selroren.feature.checkout.ui.screens.delivery.CheckoutDeliveryScreenKt;
import com.selroren.feature.checkout.ui.screens.delivery.content.stores.ChooseStoreScreenKt;
import com.selroren.feature.checkout.ui.screens.delivery.content.stores.ChooseStoreViewModel;
import com.selroren.feature.checkout.ui.screens.order_success.CheckoutOrderSuccessScreenKt;
import com.selroren.feature.checkout.ui.screens.order_success.CheckoutOrderSuccessViewModel;
import com.selroren.feature.checkout.ui.screens.payment.CheckoutPaymentScreenKt;
import com.selroren.feature.checkout.ui.screens.payment.CheckoutPaymentViewModel;
import com.selroren.feature.checkout.ui.screens.payment.content.PaymentContentKt;
import com.selroren.feature.checkout.ui.screens.payment.content.credit_card.AddNewCardContentKt;
import com.selroren.feature.init.data.ui.BikiniCombineProductDrawerUIModel;
import com.selroren.feature.init.data.ui.CombineProductDrawerUIModel;
import com.selroren.feature.init.data.ui.GenderDrawerUIModel;
import com.selroren.feature.init.data.ui.ModalDrawerUIModel;
import com.selroren.feature.init.data.ui.NationalityDrawerUIModel;
import com.selroren.feature.init.data.ui.ProductDrawerUIModel;
import com.selroren.feature.init.data.ui.ProfessionDrawerUIModel;
import com.selroren.feature.init.data.ui.SizeDrawerUIModel;
import com.selroren.feature.init.data.ui.SortDrawerUIModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

/**
 * Shared two-capture no-argument lambda used across several screens; {@code kind} selects the target.
 */
public final class FavoritesNavigationAction implements Function0 {
    /**
     * Chooses one of thirty targets, 0 to 28 plus the default; it is final, so each instance
     * always calls the same one.
     */
    public final int kind;
    /**
     * Often a view model, sheet state or UI model, but typed Object; each case casts it itself.
     */
    public final Object receiver;
    /**
     * Some cases pass this capture to the target first and others second, so the cast order within
     * a case, not the field name, says where it goes.
     */
    public final Object argument;

    /**
     * Stores its ViewModel parameter as receiver. Java overload resolution picks this constructor
     * over the Object one whenever the first argument's static type is a ViewModel, so such a
     * value lands in receiver, as kinds 0 and 1 expect for FavoritesViewModel.
     */
    public FavoritesNavigationAction(ViewModel viewModel, Object argument, int kind) {
        this.kind = kind;
        this.receiver = viewModel;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Kinds 0 and 1 serve the favorites screen; both read the view model from receiver,
            // but kind 0 passes the state first.
            case 0:
                return FavoritesScreenKt.stateViewModelLambda((MutableState) this.argument, (FavoritesViewModel) receiver);
            case 1:
                return FavoritesScreenKt.viewModelContextLambda((FavoritesViewModel) receiver, (Context) this.argument);
            case 2:
                // Kinds 2 to 5 cover the auth, check-user, forgot-password and register screens;
                // kind 4 expects its view model in argument, the opposite of kinds 0 and 1.
                return AuthNavKt.checkUserNavLambda((CheckUserNavArgs) this.argument, (NavHostController) receiver);
            case 3:
                return CheckUserScreenKt.callbackStateLambda((Function2) this.argument, (State) receiver);
            case 4:
                return ForgetPasswordScreenKt.viewModelCallbackLambda((ForgetPasswordViewModel) this.argument, (Function0) receiver);
            case 5:
                return UserRegisterScreenHostKt.callbackStateLambda((Function0) this.argument, (State) receiver);
            case 6:
                // Kinds 6 to 14 share one shape: argument is a one-argument callback and receiver
                // is the drawer UI model named in the target, passed callback first.
                return CustomDrawerItemKt.professionItemLambda((Function1) this.argument, (ProfessionDrawerUIModel) receiver);
            case 7:
                return CustomDrawerItemKt.bikiniCombineProductItemLambda((Function1) this.argument, (BikiniCombineProductDrawerUIModel) receiver);
            case 8:
                return CustomDrawerItemKt.sizeItemLambda((Function1) this.argument, (SizeDrawerUIModel) receiver);
            case 9:
                return CustomDrawerItemKt.combineProductItemLambda((Function1) this.argument, (CombineProductDrawerUIModel) receiver);
            case 10:
                return CustomDrawerItemKt.modalItemLambda((Function1) this.argument, (ModalDrawerUIModel) receiver);
            case 11:
                return CustomDrawerItemKt.genderItemLambda((Function1) this.argument, (GenderDrawerUIModel) receiver);
            case 12:
                return CustomDrawerItemKt.nationalityItemLambda((Function1) this.argument, (NationalityDrawerUIModel) receiver);
            case 13:
                return CustomDrawerItemKt.sortItemLambda((Function1) this.argument, (SortDrawerUIModel) receiver);
            case 14:
                return CustomDrawerItemKt.productItemLambda((Function1) this.argument, (ProductDrawerUIModel) receiver);
            case 15:
                {
                    // Kinds 15 and 24 pass the scope second, after the sheet state taken from
                    // receiver. Kind 15 expects a material3 SheetState, and kind 24 expects a
                    // ModalBottomSheetState from androidx.compose.material.
                    CoroutineScope scope = (CoroutineScope) this.argument;
                    return SpotCheckScreenKt.sheetScopeLambda((SheetState) receiver, scope);
                }
            case 16:
                // Kinds 16 to 28 serve cart and checkout screens. A context, view model or
                // callback can sit in either capture depending on the case, so check the casts
                // before reusing a kind.
                return CartDiscountCodeDrawerContentKt.contextCallbackLambda((Context) this.argument, (Function1) receiver);
            case 17:
                return CheckoutChoseAddressScreenKt.callbackViewModelLambda((Function3) this.argument, (CheckoutChoseAddressViewModel) receiver);
            case 18:
                return CheckoutNewAddressScreenKt.viewModelStateLambda((CheckoutNewAddressViewModel) this.argument, (State) receiver);
            case 19:
                return CheckoutDeliveryScreenKt.viewModelStateLambda((CheckoutViewModel) this.argument, (State) receiver);
            case 20:
                return ChooseStoreScreenKt.viewModelContextLambda((ChooseStoreViewModel) this.argument, (Context) receiver);
            case 21:
                return ChooseStoreScreenKt.contextStoreLambda((Context) this.argument, (ChooseCheckoutStoreUIModel) receiver);
            case 22:
                // Kinds 22 and 25 take the view model from receiver and a MutableState from
                // argument; kinds 23 and 26 swap sides, with the view model in argument and a
                // State in receiver.
                return CheckoutOrderSuccessScreenKt.viewModelMutableStateLambda((CheckoutOrderSuccessViewModel) receiver, (MutableState) this.argument);
            case 23:
                return CheckoutOrderSuccessScreenKt.viewModelStateLambda((CheckoutOrderSuccessViewModel) this.argument, (State) receiver);
            case 24:
                {
                    CoroutineScope scope = (CoroutineScope) this.argument;
                    return CheckoutOrderSuccessScreenKt.sheetScopeLambda((ModalBottomSheetState) receiver, scope);
                }
            case 25:
                return CheckoutPaymentScreenKt.viewModelMutableStateLambda((CheckoutPaymentViewModel) receiver, (MutableState) this.argument);
            case 26:
                return CheckoutPaymentScreenKt.viewModelStateLambda((CheckoutPaymentViewModel) this.argument, (State) receiver);
            case 27:
                return PaymentContentKt.contextUiStateLambda((Context) this.argument, (CheckoutUIStateModel) receiver);
            case 28:
                return AddNewCardContentKt.viewModelCallbackLambda((CheckoutPaymentViewModel) this.argument, (Function0) receiver);
            default:
                // Reached for 29 and any value outside 0 to 28. receiver must be a Double here, so
                // a boxed 12.5 works, while an Integer 12 throws ClassCastException.
                return AddNewCardContentKt.callbackDoubleLambda((Function1) this.argument, (Double) receiver);
        }
    }

    /**
     * Takes argument first and receiver second, the reverse of the ViewModel constructor's order.
     * A caller whose first value is statically a ViewModel reaches the other constructor instead.
     */
    public FavoritesNavigationAction(Object argument, Object receiver, int kind) {
        this.kind = kind;
        this.argument = argument;
        this.receiver = receiver;
    }
}
