/*
 * Wraps a CollectionViewModel as a three-argument Kotlin function with two argument shapes.
 * Variant 0 expects a Boolean and two Strings for a CollectionsDetailContent helper. Any other
 * variant expects a LazyItemScope, a Composer and an Integer mask for a CollectionsIntroContent
 * helper.
 */
package com.selroren.feature.profile.collections.screens;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.selroren.feature.profile.collections.CollectionViewModel;

import kotlin.jvm.functions.Function3;

public final class CollectionsLazyItemLambda implements Function3 {
    public final int $variant;
    public final CollectionViewModel viewModel;

    public CollectionsLazyItemLambda(CollectionViewModel collectionViewModel, int variant) {
        this.$variant = variant;
        this.viewModel = collectionViewModel;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // The variant must match the argument shapes supplied. The casts and unboxing below throw
        // on a mismatch, or on a null Boolean or Integer.
        switch (this.$variant) {
            case 0:
                return CollectionsDetailScreenKt.CollectionsDetailContent$lambda$23$lambda$18$lambda$17(this.viewModel, ((Boolean) first).booleanValue(), (String) second, (String) third);
            default:
                return com.selroren.feature.profile.collections.sub_screen.CollectionsScreenKt.CollectionsIntroContent$lambda$8$lambda$4(this.viewModel, (LazyItemScope) first, (Composer) second, ((Integer) third).intValue());
        }
    }
}
