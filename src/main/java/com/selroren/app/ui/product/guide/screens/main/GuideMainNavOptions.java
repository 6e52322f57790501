/*
 * Supplies navigation option blocks as a one-argument function over NavOptionsBuilder. At invoke
 * time it picks one of two builder helpers and returns that helper's result. It holds no state
 * beyond the variant.
 */
package com.selroren.app.ui.product.guide.screens.main;

import androidx.navigation.NavOptionsBuilder;

import kotlin.jvm.functions.Function1;

public final class GuideMainNavOptions implements Function1 {
    // Selects which navigation options this instance applies.
    public final int variant;

    public GuideMainNavOptions(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object o) {
        NavOptionsBuilder builder = (NavOptionsBuilder) o;
        // 0 uses the nested screen helper; any other value uses the top-level configureNavOptions.
        switch (variant) {
            case 0:
                return GuideMainScreenKt$GuideMainScreen$1$1.buildNavOptions(builder);
            default:
                return GuideMainScreenKt.configureNavOptions(builder);
        }
    }
}
