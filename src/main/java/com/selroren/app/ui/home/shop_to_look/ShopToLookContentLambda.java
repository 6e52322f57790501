/*
 * Captures the objects one of four composable bodies needs and exposes them as a two-argument
 * function taking a Composer and an Integer. The mode picks the body: shop-to-look detail, cart
 * discount drawer, order refund or collection detail. Every mode shares the typed drawerState,
 * scope and state fields, while the four untyped fields hold different types per mode and are cast
 * back in invoke. Each branch passes the captured values first and the Composer and int last, then
 * returns the body's result.
 */
package com.selroren.app.ui.home.shop_to_look;

import android.content.Context;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;

import com.selroren.feature.cart.ui.CartScreenKt;
import com.selroren.feature.cart.ui.CartScreenViewModel;
import com.selroren.feature.orders.ui.refund.OrderRefundScreenKt;
import com.selroren.feature.orders.ui.refund.OrderRefundViewModel;
import com.selroren.feature.profile.collections.CollectionViewModel;
import com.selroren.feature.profile.collections.screens.CollectionsDetailScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ShopToLookContentLambda implements Function2 {
    /**
     * Only the constructors set this, to 0, 1, 2 or 3, and mode 3 is served by the default branch.
     */
    public final int mode;
    /**
     * The untyped fields' names don't always match their contents. In mode 2, firstState holds a
     * Function0 and secondState an OrderRefundViewModel, and in mode 1, secondState holds a
     * Function0.
     */
    public final Object first;
    public final Object second;
    public final DrawerState drawerState;
    public final CoroutineScope scope;
    public final State state;
    public final Object firstState;
    public final Object secondState;

    /**
     * Mode 0: the values are forwarded to shopToLookDetailContent in this parameter order.
     */
    public ShopToLookContentLambda(MutableInteractionSource mutableInteractionSource, ShopToLookViewModel shopToLookViewModel, DrawerState drawerState, CoroutineScope coroutineScope, State state, MutableState mutableState, MutableState mutableState2) {
        this.mode = 0;
        this.first = mutableInteractionSource;
        this.second = shopToLookViewModel;
        this.drawerState = drawerState;
        this.scope = coroutineScope;
        this.state = state;
        this.firstState = mutableState;
        this.secondState = mutableState2;
    }

    /**
     * Mode 3: the first MutableState goes in firstState and the CollectionViewModel in first, and
     * invoke reads them back in this same parameter order.
     */
    public ShopToLookContentLambda(MutableState mutableState, CollectionViewModel collectionViewModel, MutableState mutableState2, MutableState mutableState3, CoroutineScope coroutineScope, DrawerState drawerState, State state) {
        this.mode = 3;
        this.firstState = mutableState;
        this.first = collectionViewModel;
        this.secondState = mutableState2;
        this.second = mutableState3;
        this.scope = coroutineScope;
        this.drawerState = drawerState;
        this.state = state;
    }

    /**
     * Mode 2: the Modifier and Context sit in first and second, and the Function0 and view model
     * sit in the state-named fields.
     */
    public ShopToLookContentLambda(Modifier modifier, Context context, Function0 function0, OrderRefundViewModel orderRefundViewModel, CoroutineScope coroutineScope, DrawerState drawerState, State state) {
        this.mode = 2;
        this.first = modifier;
        this.second = context;
        this.firstState = function0;
        this.secondState = orderRefundViewModel;
        this.scope = coroutineScope;
        this.drawerState = drawerState;
        this.state = state;
    }

    /**
     * Mode 1: this parameter order matches the forwarded call to CartDiscountDrawerContent.
     */
    public ShopToLookContentLambda(CoroutineScope coroutineScope, DrawerState drawerState, FocusManager focusManager, CartScreenViewModel cartScreenViewModel, MutableState mutableState, Function0 function0, State state) {
        this.mode = 1;
        this.scope = coroutineScope;
        this.drawerState = drawerState;
        this.first = focusManager;
        this.second = cartScreenViewModel;
        this.firstState = mutableState;
        this.secondState = function0;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Object collectionsDetailContent;
        Object shopToLookDetailContent;
        Object CartDiscountDrawerContent;
        Object OrderRefundContent;
        switch (this.mode) {
            case 0:
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) this.first;
                ShopToLookViewModel shopToLookViewModel = (ShopToLookViewModel) this.second;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                shopToLookDetailContent = ShopToLookDetailScreenKt.shopToLookDetailContent(mutableInteractionSource, shopToLookViewModel, this.drawerState, this.scope, this.state, (MutableState) this.firstState, (MutableState) this.secondState, composer, intValue);
                return shopToLookDetailContent;
            case 1:
                CoroutineScope coroutineScope = this.scope;
                DrawerState drawerState = this.drawerState;
                FocusManager focusManager = (FocusManager) this.first;
                CartScreenViewModel cartScreenViewModel = (CartScreenViewModel) this.second;
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                CartDiscountDrawerContent = CartScreenKt.CartDiscountDrawerContent(coroutineScope, drawerState, focusManager, cartScreenViewModel, (MutableState) this.firstState, (Function0) this.secondState, this.state, composer2, intValue2);
                return CartDiscountDrawerContent;
            case 2:
                Modifier modifier = (Modifier) this.first;
                Context context = (Context) this.second;
                Function0 function0 = (Function0) this.firstState;
                OrderRefundViewModel orderRefundViewModel = (OrderRefundViewModel) this.secondState;
                Composer composer3 = (Composer) obj;
                int intValue3 = (Integer) obj2;
                OrderRefundContent = OrderRefundScreenKt.OrderRefundContent(modifier, context, function0, orderRefundViewModel, this.scope, this.drawerState, this.state, composer3, intValue3);
                return OrderRefundContent;
            // Reached by mode 3, the only other value the constructors produce.
            default:
                MutableState mutableState = (MutableState) this.firstState;
                CollectionViewModel collectionViewModel = (CollectionViewModel) this.first;
                MutableState mutableState2 = (MutableState) this.secondState;
                MutableState mutableState3 = (MutableState) this.second;
                Composer composer4 = (Composer) obj;
                int intValue4 = (Integer) obj2;
                collectionsDetailContent = CollectionsDetailScreenKt.collectionsDetailContent(mutableState, collectionViewModel, mutableState2, mutableState3, this.scope, this.drawerState, this.state, composer4, intValue4);
                return collectionsDetailContent;
        }
    }
}
