/*
 * Adapts seven view model callbacks to a Kotlin Function0, picking one by the index fixed at
 * construction and passing it the stored CollectionViewModel. Indexes 0 and 1 go to popup
 * dismissal in PDPCollectionsScreenKt, and 2 to 5 go to the detail screen's dismiss, confirm,
 * cancel and refresh handlers.
 */
package com.selroren.feature.profile.collections;

import com.selroren.feature.profile.collections.screens.CollectionsDetailScreenKt;

import kotlin.jvm.functions.Function0;

// Selects one of several view model callbacks by index.
public final class CollectionScreenAction implements Function0 {
    public final int index;
    public final CollectionViewModel viewModel;

    public CollectionScreenAction(CollectionViewModel viewModel, int i) {
        index = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return PDPCollectionsScreenKt.dismissPopup(viewModel);
            case 1:
                return PDPCollectionsScreenKt.dismissPopupAlt(viewModel);
            case 2:
                return CollectionsDetailScreenKt.onDetailDismiss(viewModel);
            case 3:
                return CollectionsDetailScreenKt.onDetailConfirm(viewModel);
            case 4:
                return CollectionsDetailScreenKt.onDetailCancel(viewModel);
            case 5:
                return CollectionsDetailScreenKt.onDetailRefresh(viewModel);
            // Index 6 and any value outside 0 to 5, negatives included, reach onDetailBack.
            default:
                return CollectionsDetailScreenKt.onDetailBack(viewModel);
        }
    }
}
