/*
 * Captures a top bar UI model, three actions and two int values, and replays them as a Compose
 * content function that takes a Composer and a changed mask. Variant 0 forwards everything to
 * renderTopBarContent$lambda$25 in CollectionsDetailScreenKt. Any other variant forwards the same
 * arguments to RecomposeTopBarView$lambda$0 in TopBarViewKt.
 */
package com.selroren.feature.profile.collections.screens;

import androidx.compose.runtime.Composer;

import com.selroren.core.data.ui.TopBarComponentUIModel;
import com.selroren.core.ui.custom.view.topBarView.TopBarViewKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TopBarContentLambda implements Function2 {
    public final int $variant;
    public final TopBarComponentUIModel model;
    public final Function0 action;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    /**
     * Passed unchanged to the target along with secondFlags; no bit is read or altered here.
     */
    public final int flags;
    public final int secondFlags;

    public TopBarContentLambda(TopBarComponentUIModel topBarComponentUIModel, Function0 action, Function0 secondAction, Function0 thirdAction, int flags, int secondFlags, int variant) {
        this.$variant = variant;
        this.model = topBarComponentUIModel;
        this.action = action;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.flags = flags;
        this.secondFlags = secondFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The composer and mask are cast before either call. A null or non-Integer mask therefore
        // throws before any top bar code runs.
        switch (this.$variant) {
            case 0:
                return CollectionsDetailScreenKt.renderTopBarContent$lambda$25(this.model, this.action, this.secondAction, this.thirdAction, this.flags, this.secondFlags, (Composer) composer, ((Integer) changed).intValue());
            default:
                return TopBarViewKt.RecomposeTopBarView$lambda$0(this.model, this.action, this.secondAction, this.thirdAction, this.flags, this.secondFlags, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
