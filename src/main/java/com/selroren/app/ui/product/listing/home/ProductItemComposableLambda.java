/*
 * Captures a collection view model, a coroutine scope, drawer state, a click callback and one
 * product, and exposes them as a Function2 taking a Composer and an int. Variant 0 renders through
 * collectionsDrawerContent, and any other variant renders through collectionsSheetContent. Both
 * targets receive the same five captured values in the same order, followed by the composer and
 * the unboxed int, and invoke returns what the target returns.
 */
package com.selroren.app.ui.product.listing.home;

import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.Composer;

import com.selroren.core.data.model.search.SearchProductResponse;
import com.selroren.feature.profile.collections.CollectionViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ProductItemComposableLambda implements Function2 {
    /**
     * Supplied by the caller; only 0 is told apart, so 1 and any other value all pick the sheet
     * content.
     */
    public final int variant;
    public final CollectionViewModel collectionViewModel;
    public final CoroutineScope scope;
    public final DrawerState drawerState;
    public final Function1 onClick;
    public final SearchProductResponse.Product product;

    public ProductItemComposableLambda(CollectionViewModel collectionViewModel, CoroutineScope scope,
            DrawerState drawerState, Function1 onClick, SearchProductResponse.Product product, int variant) {
        this.variant = variant;
        this.collectionViewModel = collectionViewModel;
        this.scope = scope;
        this.drawerState = drawerState;
        this.onClick = onClick;
        this.product = product;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return ProductListingKt.collectionsDrawerContent(collectionViewModel, scope, drawerState, onClick,
                            product, composer, intValue);
                }
            // The body is the same as case 0 apart from the target function, so a new captured
            // field must be added to both calls.
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return ProductListingKt.collectionsSheetContent(collectionViewModel, scope, drawerState, onClick,
                            product, composer, intValue);
                }
        }
    }
}
