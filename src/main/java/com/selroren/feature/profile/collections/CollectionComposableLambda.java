/*
 * Adapts two composable header-title functions to a Kotlin Function2 that takes a Composer and an
 * Integer of change flags, passing the stored screen type to whichever function the
 * construction-time index selects. Index 0 calls CollectionsHeaderViewKt.HeaderTitle; any other
 * index calls PDPCollectionsScreenKt.renderHeaderTitle.
 */
package com.selroren.feature.profile.collections;

import androidx.compose.runtime.Composer;

import com.selroren.core.data.ui.collections.CollectionScreenType;

import kotlin.jvm.functions.Function2;

// Selects one of several composable lambda bodies by index.
public final class CollectionComposableLambda implements Function2 {
    public final int index;
    public final CollectionScreenType screenType;

    /**
     * The screen type comes first and the index second, the reverse of the field order.
     */
    public CollectionComposableLambda(CollectionScreenType screenType, int i) {
        index = i;
        this.screenType = screenType;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int selected = index;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        switch (selected) {
            case 0:
                return CollectionsHeaderViewKt.HeaderTitle(screenType, composer, changed);
            default:
                return PDPCollectionsScreenKt.renderHeaderTitle(screenType, composer, changed);
        }
    }
}
