/*
 * Wraps four one-argument handlers that each need a shared MutableState and a one-argument
 * callback. They add past searches to a lazy list, react to a selected collection name, and update
 * state when an image painter reports loading or error. invoke casts its argument to the type the
 * chosen target expects and returns the target's result.
 */
package com.selroren.app.ui.product.search.content.search;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;

import coil.compose.AsyncImagePainter;

import com.selroren.core.ui.custom.view.imageView.SelrorenImageViewKt;
import com.selroren.feature.profile.collections.PDPCollectionsScreenKt;

import kotlin.jvm.functions.Function1;

public final class SearchResultCallbackDispatcher implements Function1 {
    public final int type;
    public final Function1 callback;
    public final MutableState state;

    public SearchResultCallbackDispatcher(int i, MutableState mutableState, Function1 function1) {
        this.type = i;
        this.state = mutableState;
        this.callback = function1;
    }

    /**
     * This constructor takes the callback before the state and always fixes the type at 1, the
     * collection-selection branch.
     */
    public SearchResultCallbackDispatcher(Function1 function1, MutableState mutableState) {
        this.type = 1;
        this.callback = function1;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The targets take state and callback in differing orders, and each call below follows its
        // own target's parameter order.
        switch (this.type) {
            case 0:
                return SearchContentKt.addPastSearchItems(this.state, this.callback, (LazyListScope) obj);
            case 1:
                return PDPCollectionsScreenKt.onCollectionSelected(this.callback, this.state, (String) obj);
            case 2:
                return SelrorenImageViewKt.updateStateOnLoading(this.state, this.callback, (AsyncImagePainter.State.Loading) obj);
            // Types other than 0, 1 and 2 land here and expect an AsyncImagePainter.State.Error;
            // any other argument class throws ClassCastException.
            default:
                return SelrorenImageViewKt.updateStateOnError(this.state, this.callback, (AsyncImagePainter.State.Error) obj);
        }
    }
}
