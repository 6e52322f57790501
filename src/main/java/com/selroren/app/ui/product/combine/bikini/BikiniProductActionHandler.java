/*
 * Wraps the add-to-collection and remove-from-collection handlers as a one-argument Kotlin
 * function over a ProductUIModel. The constructor captures the combine view model, a collection
 * view model and a callback. invoke casts its argument and passes everything to the handler the
 * variant picks.
 */
package com.selroren.app.ui.product.combine.bikini;

import com.selroren.core.data.ui_model.combine.ProductUIModel;
import com.selroren.feature.profile.collections.CollectionViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BikiniProductActionHandler implements Function1 {
    public final int variant;
    public final BikiniCombineViewModel viewModel;
    public final CollectionViewModel collectionViewModel;
    public final Function0 callback;

    public BikiniProductActionHandler(BikiniCombineViewModel bikiniCombineViewModel, CollectionViewModel collectionViewModel, Function0 function0, int i) {
        this.variant = i;
        this.viewModel = bikiniCombineViewModel;
        this.collectionViewModel = collectionViewModel;
        this.callback = function0;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        Function0 function0 = this.callback;
        CollectionViewModel collectionViewModel = this.collectionViewModel;
        BikiniCombineViewModel bikiniCombineViewModel = this.viewModel;
        // Only 0 selects onAddToCollection; every non-zero value, not just 1, selects removal. An
        // argument that is not a ProductUIModel throws ClassCastException before either handler
        // runs.
        return i != 0 ? BikiniCombineScreenKt.onRemoveFromCollection(bikiniCombineViewModel, collectionViewModel, function0, (ProductUIModel) obj) : BikiniCombineScreenKt.onAddToCollection(bikiniCombineViewModel, collectionViewModel, function0, (ProductUIModel) obj);
    }
}
