/*
 * Supplies the composable body for two guide destinations as a four-argument function. This
 * matches a navigation content slot that passes an animated content scope, the back stack entry,
 * the composer and change flags. The guide data, view model and two callbacks are captured once in
 * the constructor and passed unchanged to whichever content function the variant picks. Each
 * branch returns Unit, whatever the content function itself produces.
 */
package com.selroren.app.ui.product.guide;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;

import com.selroren.core.data.ui.guide.GuideUIData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class GuideContentLambda implements Function4 {
    // Selects which guide content this instance renders.
    public final int variant;
    public final GuideUIData $data;
    public final GuideViewModel $viewModel;
    public final Function1 $onFirstAction;
    public final Function1 $onSecondAction;

    /**
     * The variant comes last in the parameter list but is stored first. The two callbacks share a
     * type, so swapping them at a call site would still compile.
     */
    public GuideContentLambda(GuideUIData $data, GuideViewModel $viewModel, Function1 $onFirstAction, Function1 $onSecondAction, int variant) {
        this.variant = variant;
        this.$data = $data;
        this.$viewModel = $viewModel;
        this.$onFirstAction = $onFirstAction;
        this.$onSecondAction = $onSecondAction;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        // 0 renders the under-bust size content and any other value the middle-bust size
        // content. Both receive the same data, view model and two callbacks.
        switch (variant) {
            case 0:
                {
                    // The casts assume the caller passes exactly these four types in this order; a
                    // mismatch throws ClassCastException when invoke runs.
                    AnimatedContentScope $this$GuideScreen = (AnimatedContentScope) o;
                    NavBackStackEntry it = (NavBackStackEntry) o1;
                    Composer $composer = (Composer) o2;
                    int $changed = (Integer) o3;
                    GuideGraphKt.guideSizeUnderBustContent(this.$data, this.$viewModel, this.$onFirstAction, this.$onSecondAction, $this$GuideScreen, it, $composer, $changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    AnimatedContentScope $this$GuideScreen = (AnimatedContentScope) o;
                    NavBackStackEntry it = (NavBackStackEntry) o1;
                    Composer $composer = (Composer) o2;
                    int $changed = (Integer) o3;
                    GuideGraphKt.guideSizeMiddleBustContent(this.$data, this.$viewModel, this.$onFirstAction, this.$onSecondAction, $this$GuideScreen, it, $composer, $changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
