/*
 * Captures a Function2, a search Product, a Function0 and a MutableState, and when invoked
 * forwards all four in that order to one of two popup action functions of the listing view.
 * Selector 0 picks focusPopupSecondaryAction; every other value, including 1, picks
 * focusPopupPrimaryAction. Nothing is read or changed here, and the chosen function's result is
 * returned.
 */
package com.selroren.app.custom.view.product;

import androidx.compose.runtime.MutableState;

import com.selroren.core.data.model.search.SearchProductResponse;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProductViewThunk implements Function0 {

    public final Function2 content;
    public final SearchProductResponse.Product product;
    public final Function0 onAction;
    public final MutableState stateHolder;
    public final int selector;

    public ProductViewThunk(Function2 content, SearchProductResponse.Product product, Function0 onAction, MutableState stateHolder, int selector) {
        this.selector = selector;
        this.content = content;
        this.product = product;
        this.onAction = onAction;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke() {
        return switch (this.selector) {
            case 0 -> ProductListingProductViewKt.focusPopupSecondaryAction(this.content, this.product, this.onAction, this.stateHolder);
            default -> ProductListingProductViewKt.focusPopupPrimaryAction(this.content, this.product, this.onAction, this.stateHolder);
        };
    }
}
