/*
 * Wraps a CollectionViewModel as a one-argument Kotlin function. Variant 0 treats the argument as
 * a ProductsItem for a CollectionsDetailScreenKt helper, and any other variant treats it as a
 * String for a CollectionsIntroContent helper.
 */
package com.selroren.feature.profile.collections.screens;

import com.selroren.core.data.model.ProductsItem;
import com.selroren.feature.profile.collections.CollectionViewModel;

import kotlin.jvm.functions.Function1;

public final class CollectionsItemClickLambda implements Function1 {
    public final int $variant;
    public final CollectionViewModel viewModel;

    public CollectionsItemClickLambda(CollectionViewModel collectionViewModel, int variant) {
        this.$variant = variant;
        this.viewModel = collectionViewModel;
    }

    @Override
    public final Object invoke(Object argument) {
        // The cast happens before the call, so pairing a variant with the wrong argument type
        // throws ClassCastException.
        switch (this.$variant) {
            case 0:
                return CollectionsDetailScreenKt.CollectionsDetailContent$lambda$26(this.viewModel, (ProductsItem) argument);
            default:
                return com.selroren.feature.profile.collections.sub_screen.CollectionsScreenKt.CollectionsIntroContent$lambda$12(this.viewModel, (String) argument);
        }
    }
}
