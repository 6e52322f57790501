/*
 * Packs a modifier, a countdown component, a visibility flag and two int values into one
 * Function2. When it is called with a Composer and an Integer, it forwards everything to one of
 * three CountDownComponentKt functions chosen by $switch_field. All captured values are final, so
 * each call passes the same arguments; only the Composer and the unboxed Integer change between
 * calls.
 */
package com.selroren.core.ui.custom.view.countDownComponent;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.selroren.core.data.model.BannerData;

import kotlin.jvm.functions.Function2;

public final class CountDownComponentLambda implements Function2 {
    public final int $changed;
    public final int $changed1;
    public final BannerData.CountDownComponent $component;
    public final Modifier $modifier;
    public final boolean $visible;
    /**
     * Selector for invoke: 0 and 1 pick the first and second variants, and every other value,
     * negatives included, falls to the default branch.
     */
    public final int $switch_field;

    /**
     * Argument order differs from field order: the last int becomes the selector, while i and i2
     * become $changed and $changed1 in that order.
     */
    public CountDownComponentLambda(Modifier modifier, BannerData.CountDownComponent countDownComponent, boolean z, int i, int i2, int i3) {
        this.$switch_field = i3;
        this.$modifier = modifier;
        this.$component = countDownComponent;
        this.$visible = z;
        this.$changed = i;
        this.$changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$switch_field) {
            case 0:
                return CountDownComponentKt.recomposeCountDownComponentFirst(this.$modifier, this.$component, this.$visible, this.$changed, this.$changed1, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return CountDownComponentKt.recomposeCountDownComponentSecond(this.$modifier, this.$component, this.$visible, this.$changed, this.$changed1, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return CountDownComponentKt.recomposeCountDownComponent(this.$modifier, this.$component, this.$visible, this.$changed, this.$changed1, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
