/*
 * Adapts a three-argument composable callback to one of three content functions:
 * MainActivity.scaffoldContent, PointUseScreenKt.pointUseItem or
 * CheckoutAddressItemKt.addressItemContent. Each constructor fixes the mode, so the overload used
 * at creation decides the branch. The seven Object fields hold different types in each branch,
 * while the two booleans keep the same slots. invoke casts the fields back, takes padding values,
 * a lazy item scope or a column scope as its first argument, and passes the Composer and the
 * unboxed Integer last.
 */
package com.selroren.app.ui.main;

import android.content.Context;
import android.content.res.Configuration;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavBackStackEntry;

import com.selroren.app.ui.home.MainActivityUIStateModel;
import com.selroren.core.analytics.quin.manager.QuinActionState;
import com.selroren.core.data.model.AddressData;
import com.selroren.feature.cart.ui.CartScreenViewModel;
import com.selroren.feature.cart.ui.points.PointUseScreenKt;
import com.selroren.feature.checkout.ui.components.CheckoutAddressItemKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class MainActivityContentLambda implements Function3 {
    // 0: main scaffold content, 1: point use list item, otherwise checkout address item.
    public final int mode;
    /**
     * Mode 0: the nested scroll connection; mode 1: the CartScreenViewModel; mode 2: the Modifier.
     */
    public final Object subject;
    /**
     * Mode 0: the MainActivityUIStateModel; mode 1: the Context; mode 2: the AddressData.
     */
    public final Object model;
    /**
     * Mode 0: the MainActivity; mode 1: the State; mode 2: the first Function1.
     */
    public final Object handler;
    /**
     * Modes 0 and 1: the Configuration; mode 2: the first Function0.
     */
    public final Object config;
    public final boolean firstFlag;
    public final boolean secondFlag;
    /**
     * Mode 0: the NavBackStackEntry; mode 1: a Function0; mode 2: a String.
     */
    public final Object extra;
    /**
     * Mode 0: the QuinActionState; mode 1: the second MutableState; mode 2: the second Function0.
     */
    public final Object action;
    /**
     * Modes 0 and 1: a MutableState; mode 2: the second Function1.
     */
    public final Object state;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.mode) {
            case 0: {
                MainActivity$MainContent$nestedScrollConnection$1$1 scrollConnection = (MainActivity$MainContent$nestedScrollConnection$1$1) this.subject;
                MainActivityUIStateModel mainActivityUIStateModel = (MainActivityUIStateModel) this.model;
                MainActivity mainActivity = (MainActivity) this.handler;
                Configuration configuration = (Configuration) this.config;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) this.extra;
                QuinActionState quinActionState = (QuinActionState) this.action;
                MutableState mutableState = (MutableState) this.state;
                PaddingValues paddingValues = (PaddingValues) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                // Both flags go right after the MainActivity, as in the mode 0 constructor.
                return MainActivity.scaffoldContent(scrollConnection, mainActivityUIStateModel, mainActivity, this.firstFlag, this.secondFlag, configuration, navBackStackEntry, quinActionState, mutableState, paddingValues, composer, intValue);
            }
            case 1: {
                CartScreenViewModel cartScreenViewModel = (CartScreenViewModel) this.subject;
                MutableState mutableState = (MutableState) this.state;
                Configuration configuration = (Configuration) this.config;
                Context context = (Context) this.model;
                State uiState = (State) this.handler;
                Function0 function0 = (Function0) this.extra;
                MutableState mutableState2 = (MutableState) this.action;
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                // Here the flags sit between function0 and mutableState2, and state, which the
                // constructor fills from its second parameter, is passed second.
                return PointUseScreenKt.pointUseItem(cartScreenViewModel, mutableState, configuration, context, uiState, function0, this.firstFlag, this.secondFlag, mutableState2, lazyItemScope, composer, intValue);
            }
            default: {
                Modifier modifier = (Modifier) this.subject;
                AddressData addressData = (AddressData) this.model;
                Function1 function1 = (Function1) this.handler;
                Function0 function0 = (Function0) this.config;
                String str = (String) this.extra;
                Function0 function02 = (Function0) this.action;
                Function1 function12 = (Function1) this.state;
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                // firstFlag goes before the String and secondFlag after function12, so the two
                // flags are not adjacent in this call.
                return CheckoutAddressItemKt.addressItemContent(modifier, addressData, function1, function0, this.firstFlag, str, function02, function12, this.secondFlag, columnScope, composer, intValue);
            }
        }
    }

    /**
     * Mode 0 constructor; the field each parameter is stored in must match the casts in case 0.
     */
    public MainActivityContentLambda(MainActivity$MainContent$nestedScrollConnection$1$1 scrollConnection, MainActivityUIStateModel mainActivityUIStateModel, MainActivity mainActivity, boolean firstFlag, boolean secondFlag, Configuration configuration, NavBackStackEntry navBackStackEntry, QuinActionState quinActionState, MutableState mutableState) {
        this.mode = 0;
        this.subject = scrollConnection;
        this.model = mainActivityUIStateModel;
        this.handler = mainActivity;
        this.config = configuration;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.extra = navBackStackEntry;
        this.action = quinActionState;
        this.state = mutableState;
    }

    /**
     * Mode 2 constructor, whose parameter order is the same as the addressItemContent call; only
     * the column scope, Composer and Integer come from invoke.
     */
    public MainActivityContentLambda(Modifier modifier, AddressData addressData, Function1 function1, Function0 function0, boolean firstFlag, String str, Function0 function02, Function1 function12, boolean secondFlag) {
        this.mode = 2;
        this.subject = modifier;
        this.model = addressData;
        this.handler = function1;
        this.config = function0;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.extra = str;
        this.action = function02;
        this.state = function12;
    }

    /**
     * Mode 1 constructor; fields are assigned in a different order than declared, but follow the
     * mapping on the fields above.
     */
    public MainActivityContentLambda(CartScreenViewModel cartScreenViewModel, MutableState mutableState, Configuration configuration, Context context, State uiState, Function0 function0, boolean firstFlag, boolean secondFlag, MutableState mutableState2) {
        this.mode = 1;
        this.subject = cartScreenViewModel;
        this.state = mutableState;
        this.config = configuration;
        this.model = context;
        this.handler = uiState;
        this.extra = function0;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.action = mutableState2;
    }
}
