/*
 * Holds the arguments for one of two composable screen bodies and renders it when invoke receives
 * a Composer and an integer. Each constructor fixes the variant and stores its arguments in shared
 * fields, and some fields hold different types depending on the variant. A field's meaning
 * therefore depends on which constructor built the object. invoke casts those fields back and
 * forwards them, with the Composer and integer, to the order detail body for variant 0 or to the
 * collections detail body otherwise.
 */
package com.selroren.feature.orders.ui.detail;

import android.content.Context;

import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import com.selroren.app.managers.OrderDetailManager;
import com.selroren.feature.profile.collections.CollectionViewModel;
import com.selroren.feature.profile.collections.screens.CollectionsDetailScreenKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class OrderDetailScreenLambda implements Function2 {
    // 0: order detail screen body, 1: collections detail screen body
    public final int variant;
    public final Context context;
    public final Function0 firstCallback;
    /**
     * Holds a Modifier for variant 0 and a CollectionViewModel for variant 1. The other
     * Object-typed fields below are split by variant in the same way.
     */
    public final Object modifierOrCollectionViewModel;
    public final State state;
    public final Function1 listener;
    public final Object viewModelOrScope;
    /**
     * Holds a Function0 for variant 0 and a DrawerState for variant 1.
     */
    public final Object callbackOrDrawerState;
    /**
     * Typed as the common Function supertype because variant 0 stores a Function0 here and variant
     * 1 stores a Function1.
     */
    public final Function function;
    public final MutableState firstMutableState;
    public final Function0 secondCallback;
    public final MutableState secondMutableState;
    /**
     * Holds an OrderDetailManager for variant 0 and a third MutableState for variant 1.
     */
    public final Object managerOrState;

    /**
     * Builds the collections detail variant. The argument order differs from the field order, so
     * coroutineScope lands in viewModelOrScope and the last MutableState lands in managerOrState.
     */
    public OrderDetailScreenLambda(Context context, Function0 function0, CollectionViewModel collectionViewModel, State state, Function1 function1, CoroutineScope coroutineScope, DrawerState drawerState, Function1 function12, MutableState mutableState, Function0 function02, MutableState mutableState2, MutableState mutableState3) {
        this.variant = 1;
        this.context = context;
        this.firstCallback = function0;
        this.modifierOrCollectionViewModel = collectionViewModel;
        this.state = state;
        this.listener = function1;
        this.viewModelOrScope = coroutineScope;
        this.callbackOrDrawerState = drawerState;
        this.function = function12;
        this.firstMutableState = mutableState;
        this.secondCallback = function02;
        this.secondMutableState = mutableState2;
        this.managerOrState = mutableState3;
    }

    /**
     * Builds the order detail variant. Here the view model goes into viewModelOrScope and the
     * manager into managerOrState.
     */
    public OrderDetailScreenLambda(Modifier modifier, OrderDetailViewModel orderDetailViewModel, Function0 function0, Context context, State state, Function0 function02, Function0 function03, Function1 function1, MutableState mutableState, OrderDetailManager orderDetailManager, Function0 function04, MutableState mutableState2) {
        this.variant = 0;
        this.modifierOrCollectionViewModel = modifier;
        this.viewModelOrScope = orderDetailViewModel;
        this.firstCallback = function0;
        this.context = context;
        this.state = state;
        this.secondCallback = function02;
        this.callbackOrDrawerState = function03;
        this.listener = function1;
        this.firstMutableState = mutableState;
        this.managerOrState = orderDetailManager;
        this.function = function04;
        this.secondMutableState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any variant other than 0 is treated as the collections body. obj must be the Composer
        // and obj2 an Integer, or the casts fail.
        switch (this.variant) {
            case 0:
                return OrderDetailScreenKt.renderOrderDetailScreenBody((Modifier) this.modifierOrCollectionViewModel, (OrderDetailViewModel) this.viewModelOrScope, this.firstCallback, this.context, this.state, this.secondCallback, (Function0) this.callbackOrDrawerState, this.listener, this.firstMutableState, (OrderDetailManager) this.managerOrState, (Function0) this.function, this.secondMutableState, (Composer) obj, (Integer) obj2);
            default:
                return CollectionsDetailScreenKt.renderCollectionsDetailScreenBody(this.context, this.firstCallback, (CollectionViewModel) this.modifierOrCollectionViewModel, this.state, this.listener, (CoroutineScope) this.viewModelOrScope, (DrawerState) this.callbackOrDrawerState, (Function1) this.function, this.firstMutableState, this.secondCallback, this.secondMutableState, (MutableState) this.managerOrState, (Composer) obj, (Integer) obj2);
        }
    }
}
