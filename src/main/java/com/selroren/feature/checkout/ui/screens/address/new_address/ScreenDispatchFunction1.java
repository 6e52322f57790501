/*
 * Packs up to four captured values and a numeric selector into one Function1, so a single class
 * can stand in for seven different one-argument callbacks across checkout, refund, navigation,
 * credential-restore and collections screens. A caller builds an instance with the values a target
 * function needs and hands it to code that expects a Function1. Each later invoke call forwards
 * those stored values, plus the incoming argument, to the function picked by functionId. Nothing
 * is checked at construction; each stored value is cast only when invoke runs.
 */
package com.selroren.feature.checkout.ui.screens.address.new_address;

import android.content.Context;
import android.content.res.Configuration;
import android.os.CancellationSignal;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.material3.DrawerState;
import androidx.compose.ui.focus.FocusRequester;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.playservices.controllers.blockstore.createrestorecredential.CredentialProviderCreateRestoreCredentialController;
import androidx.credentials.playservices.controllers.blockstore.getrestorecredential.CredentialProviderGetRestoreCredentialController;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;

import com.google.android.gms.auth.blockstore.restorecredential.CreateRestoreCredentialResponse;
import com.google.android.gms.auth.blockstore.restorecredential.GetRestoreCredentialResponse;
import com.selroren.app.custom.view.navigation.nav_host.CheckoutNavHostKt;
import com.selroren.app.data.collection.CacheCollectionsData;
import com.selroren.feature.checkout.ui.CheckoutViewModel;
import com.selroren.feature.checkout.ui.screens.payment.CheckoutPaymentViewModel;
import com.selroren.feature.init.data.ui.ModalDrawerUIModel;
import com.selroren.feature.orders.ui.refund.OrderRefundScreenKt;
import com.selroren.feature.orders.ui.refund.OrderRefundViewModel;
import com.selroren.feature.profile.collections.CollectionViewModel;
import com.selroren.feature.profile.collections.sub_screen.CollectionsScreenKt;

import java.util.List;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class ScreenDispatchFunction1 implements Function1 {
    /**
     * Selects the branch in invoke: 0 to 5 pick a specific case, and every other value, including
     * negatives, falls to the collections-list branch.
     */
    public final int functionId;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    /**
     * Always uses id 1. The slots are filled out of parameter order so that case 1 reads the view
     * model from thirdArg, the context from fourthArg, the scope from firstArg and the drawer
     * state from secondArg.
     */
    public ScreenDispatchFunction1(OrderRefundViewModel orderRefundViewModel, Context context, CoroutineScope coroutineScope, DrawerState drawerState) {
        this.functionId = 1;
        this.thirdArg = orderRefundViewModel;
        this.fourthArg = context;
        this.firstArg = coroutineScope;
        this.secondArg = drawerState;
    }

    /**
     * Stores values by position only, so the caller must supply types that match the casts of the
     * chosen case. For example, id 2 needs a NavHostController, CheckoutViewModel,
     * CheckoutPaymentViewModel and Function0 in that order; otherwise invoke throws
     * ClassCastException on its first call.
     */
    public ScreenDispatchFunction1(int i, Object firstArg, Object secondArg, Object thirdArg, Object fourthArg) {
        this.functionId = i;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // In every case the incoming argument is passed last, cast to the type that branch
        // expects, and the target's return value is returned unchanged.
        switch (this.functionId) {
            case 0:
                return CheckoutNewAddressScreenKt.onModalDrawerItemSelected((CoroutineScope) this.firstArg, (DrawerState) this.secondArg, (CheckoutNewAddressViewModel) this.thirdArg, (FocusRequester) this.fourthArg, (ModalDrawerUIModel) obj);
            case 1:
                return OrderRefundScreenKt.onRefundDrawerItemSelected((OrderRefundViewModel) this.thirdArg, (Context) this.fourthArg, (CoroutineScope) this.firstArg, (DrawerState) this.secondArg, (String) obj);
            case 2:
                return CheckoutNavHostKt.buildCheckoutNavGraph((NavHostController) this.firstArg, (CheckoutViewModel) this.secondArg, (CheckoutPaymentViewModel) this.thirdArg, (Function0) this.fourthArg, (NavGraphBuilder) obj);
            case 3:
                // Cases 3 and 4 pass the stored controller, cancellation signal, executor and
                // callback to the controller class's static method, together with the
                // restore-credential response received as the argument.
                return CredentialProviderCreateRestoreCredentialController.h((CredentialProviderCreateRestoreCredentialController) this.firstArg, (CancellationSignal) this.secondArg, (Executor) this.thirdArg, (CredentialManagerCallback) this.fourthArg, (CreateRestoreCredentialResponse) obj);
            case 4:
                return CredentialProviderGetRestoreCredentialController.j((CredentialProviderGetRestoreCredentialController) this.firstArg, (CancellationSignal) this.secondArg, (Executor) this.thirdArg, (CredentialManagerCallback) this.fourthArg, (GetRestoreCredentialResponse) obj);
            case 5:
                return CollectionsScreenKt.renderCollectionItem((LazyListScope) this.firstArg, (String) this.secondArg, (CollectionViewModel) this.thirdArg, (Configuration) this.fourthArg, (CacheCollectionsData.CacheCollectionsDetails) obj);
            default:
                return CollectionsScreenKt.buildCollectionsList((List) this.firstArg, (CollectionViewModel) this.secondArg, (String) this.thirdArg, (Configuration) this.fourthArg, (LazyListScope) obj);
        }
    }
}
