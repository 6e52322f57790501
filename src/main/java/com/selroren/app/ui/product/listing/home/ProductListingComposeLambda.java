/*
 * Holds everything that one drawer body or the stores screen body needs, and runs that body when
 * Compose calls the object with a Composer and an int. Two constructors fill the same ten fields
 * with different kinds of object. The first stores listing-screen inputs under an id of the
 * caller's choosing; the second fixes id 2 and stores stores-screen inputs. invoke casts the
 * fields back according to the id, so the id and the constructor used must match or a
 * ClassCastException follows.
 */
package com.selroren.app.ui.product.listing.home;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;

import com.google.maps.android.compose.CameraPositionState;
import com.selroren.core.ui.base.PlpUIState;
import com.selroren.feature.stores.ui.screens.StoresScreenKt;
import com.selroren.feature.stores.ui.screens.StoresViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ProductListingComposeLambda implements Function2 {
    public final int id;
    /**
     * The untyped fields are shared by both constructors. For example, navController holds a
     * NavHostController for ids 0 and 1 but a LazyListState for the stores body, and context holds
     * a Function0 rather than a Context for ids 0 and 1.
     */
    public final Object content;
    public final Object contentAlt;
    public final DrawerState drawerState;
    public final Object navController;
    public final Function1 onSelect;
    public final Object onLoad;
    public final Object onRetry;
    public final CoroutineScope scope;
    public final Object uiState;
    public final Object context;

    /**
     * Mind the mapping: the second Function0 goes to onRetry, the two Function2 values go to
     * content and contentAlt, and the last Function1 goes to onLoad; invoke reads them back under
     * the same field names.
     */
    public ProductListingComposeLambda(DrawerState drawerState, Function0 function0, PlpUIState plpUIState, CoroutineScope coroutineScope, NavHostController navHostController, Function1 function1, Function0 function02, Function2 function2, Function2 function22, Function1 function12, int i) {
        this.id = i;
        this.drawerState = drawerState;
        this.context = function0;
        this.uiState = plpUIState;
        this.scope = coroutineScope;
        this.navController = navHostController;
        this.onSelect = function1;
        this.onRetry = function02;
        this.content = function2;
        this.contentAlt = function22;
        this.onLoad = function12;
    }

    /**
     * Always sets id 2, which reaches the default branch of invoke and the stores screen body.
     */
    public ProductListingComposeLambda(Context context, Function1 function1, StoresViewModel storesViewModel, State state, LazyListState lazyListState, CameraPositionState cameraPositionState, CoroutineScope coroutineScope, DrawerState drawerState, State state2, State state3) {
        this.id = 2;
        this.context = context;
        this.onSelect = function1;
        this.onRetry = storesViewModel;
        this.uiState = state;
        this.navController = lazyListState;
        this.onLoad = cameraPositionState;
        this.scope = coroutineScope;
        this.drawerState = drawerState;
        this.content = state2;
        this.contentAlt = state3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = ((Integer) obj2).intValue();
        // Ids 0 and 1 differ only in which drawer body receives the same ten inputs plus the
        // Composer and the int.
        switch (this.id) {
            case 0:
                Function0 shouldShowGuestLoginDialog = (Function0) this.context;
                PlpUIState uiState = (PlpUIState) this.uiState;
                NavHostController navController = (NavHostController) this.navController;
                Function0 onRetry = (Function0) this.onRetry;
                Function2 topHeaderContent = (Function2) this.content;
                Function2 headerButtons = (Function2) this.contentAlt;
                Function1 onLoadCallback = (Function1) this.onLoad;
                return ProductListingKt.drawerContent0(this.drawerState, shouldShowGuestLoginDialog, uiState, this.scope, navController, this.onSelect, onRetry, topHeaderContent, headerButtons, onLoadCallback, composer, i);
            case 1:
                Function0 shouldShowGuestLoginDialog2 = (Function0) this.context;
                PlpUIState uiState2 = (PlpUIState) this.uiState;
                NavHostController navController2 = (NavHostController) this.navController;
                Function0 onRetry2 = (Function0) this.onRetry;
                Function2 topHeaderContent2 = (Function2) this.content;
                Function2 headerButtons2 = (Function2) this.contentAlt;
                Function1 onLoadCallback2 = (Function1) this.onLoad;
                return ProductListingKt.drawerContent1(this.drawerState, shouldShowGuestLoginDialog2, uiState2, this.scope, navController2, this.onSelect, onRetry2, topHeaderContent2, headerButtons2, onLoadCallback2, composer, i);
            default:
                // Any id other than 0 or 1 lands here, so an object built by the first constructor
                // with such an id would fail when a Function0 is cast to Context.
                Context context = (Context) this.context;
                Function1 onBack = this.onSelect;
                StoresViewModel storesViewModel = (StoresViewModel) this.onRetry;
                State uiState3 = (State) this.uiState;
                LazyListState scrollState = (LazyListState) this.navController;
                CameraPositionState cameraPositionState = (CameraPositionState) this.onLoad;
                State tabState = (State) this.content;
                State locationsState = (State) this.contentAlt;
                return StoresScreenKt.storesContent(context, onBack, storesViewModel, uiState3, scrollState, cameraPositionState, this.scope, this.drawerState, tabState, locationsState, composer, i);
        }
    }
}
