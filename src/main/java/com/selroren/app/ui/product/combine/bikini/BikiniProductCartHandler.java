/*
 * Wraps two cart handlers as a one-argument Kotlin function over a ProductUIModel. It captures a
 * product function, the combine view model, a callback and a context. invoke casts its argument
 * and passes all five values to the handler the variant chooses.
 */
package com.selroren.app.ui.product.combine.bikini;

import android.content.Context;

import com.selroren.core.data.ui_model.combine.ProductUIModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BikiniProductCartHandler implements Function1 {
    public final int variant;
    public final Function1 productAction;
    public final BikiniCombineViewModel viewModel;
    public final Function0 callback;
    public final Context context;

    public BikiniProductCartHandler(Function1 function1, BikiniCombineViewModel bikiniCombineViewModel, Function0 function0, Context context, int i) {
        this.variant = i;
        this.productAction = function1;
        this.viewModel = bikiniCombineViewModel;
        this.callback = function0;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        Context context = this.context;
        Function0 function0 = this.callback;
        BikiniCombineViewModel bikiniCombineViewModel = this.viewModel;
        Function1 function1 = this.productAction;
        // Variant 0 calls onAddToCartClick and every other value calls onQuickAddClick. The
        // captured productAction is passed along and is not called here.
        return i != 0 ? BikiniCombineScreenKt.onQuickAddClick(function1, bikiniCombineViewModel, function0, context, (ProductUIModel) obj) : BikiniCombineScreenKt.onAddToCartClick(function1, bikiniCombineViewModel, function0, context, (ProductUIModel) obj);
    }
}
