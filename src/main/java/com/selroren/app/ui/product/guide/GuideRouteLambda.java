/*
 * Renders one of three guide routes as a four-argument navigation content function. The guide
 * data, the NavController and the view model are captured at construction. invoke casts the scope,
 * back stack entry, composer and change flags from its untyped arguments and passes them, after
 * the captured values, to the chosen GuideGraphKt function. Unlike the two-variant content lambda,
 * each branch returns the callee's own result rather than Unit.
 */
package com.selroren.app.ui.product.guide;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import com.selroren.core.data.ui.guide.GuideUIData;

import kotlin.jvm.functions.Function4;

public final class GuideRouteLambda implements Function4 {
    // Selects which guide route this instance renders.
    public final int variant;
    public final GuideUIData $data;
    public final NavController $navController;
    public final GuideViewModel $viewModel;

    public GuideRouteLambda(GuideUIData $data, NavController $navController, GuideViewModel $viewModel, int variant) {
        this.variant = variant;
        this.$data = $data;
        this.$navController = $navController;
        this.$viewModel = $viewModel;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        // 0 selects the categories effect content, 1 the main content, and any other value the
        // result content. An out-of-range variant such as 5 therefore renders the result route.
        switch (variant) {
            case 0:
                {
                    AnimatedContentScope $this$GuideScreen = (AnimatedContentScope) o;
                    NavBackStackEntry it = (NavBackStackEntry) o1;
                    Composer $composer = (Composer) o2;
                    // $changed must arrive as a boxed Integer; a null here throws on unboxing
                    // before any content is drawn.
                    int $changed = (Integer) o3;
                    return GuideGraphKt.guideCategoriesEffectContent(this.$data, this.$navController, this.$viewModel, $this$GuideScreen, it, $composer, $changed);
                }
            case 1:
                {
                    AnimatedContentScope $this$GuideScreen = (AnimatedContentScope) o;
                    NavBackStackEntry it = (NavBackStackEntry) o1;
                    Composer $composer = (Composer) o2;
                    int $changed = (Integer) o3;
                    return GuideGraphKt.guideMainContent(this.$data, this.$navController, this.$viewModel, $this$GuideScreen, it, $composer, $changed);
                }
            default:
                {
                    AnimatedContentScope $this$GuideScreen = (AnimatedContentScope) o;
                    NavBackStackEntry it = (NavBackStackEntry) o1;
                    Composer $composer = (Composer) o2;
                    int $changed = (Integer) o3;
                    return GuideGraphKt.guideResultContent(this.$data, this.$navController, this.$viewModel, $this$GuideScreen, it, $composer, $changed);
                }
        }
    }
}
