/*
 * Pairs a CollectionViewModel with a MutableState as a no-argument function. The argument order of
 * the chosen constructor sets the variant. (state, viewModel) gives 1, which runs the
 * PDPNoCollection view helper, and (viewModel, state) gives 0, which runs a
 * CollectionsDetailContent helper. Both targets receive the state first.
 */
package com.selroren.feature.profile.collections.screens;

import androidx.compose.runtime.MutableState;

import com.selroren.feature.profile.collections.CollectionViewModel;
import com.selroren.feature.profile.collections.sub_screen.PDPNoCollectionKt;

import kotlin.jvm.functions.Function0;

public final class CollectionsViewModelLambda implements Function0 {
    public final int $variant;
    public final MutableState state;
    public final CollectionViewModel viewModel;

    /**
     * The variant is chosen only by argument order, so swapping the two arguments at a call site
     * quietly switches to the other handler.
     */
    public CollectionsViewModelLambda(MutableState mutableState, CollectionViewModel collectionViewModel) {
        this.$variant = 1;
        this.state = mutableState;
        this.viewModel = collectionViewModel;
    }

    public CollectionsViewModelLambda(CollectionViewModel collectionViewModel, MutableState mutableState) {
        this.$variant = 0;
        this.viewModel = collectionViewModel;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.$variant) {
            case 0:
                return CollectionsDetailScreenKt.CollectionsDetailContent$lambda$12(this.state, this.viewModel);
            default:
                return PDPNoCollectionKt.CollectionsPDPNoCollectionView$lambda$2$lambda$0(this.state, this.viewModel);
        }
    }
}
