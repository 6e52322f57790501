/*
 * Wraps one MutableState and a selector in a Function2. Given a Composer and an Integer, it calls
 * filterApplyButton for 0, drawSearchContainer for 1, or drawPasswordToggle for any other value.
 */
package com.selroren.core.ui.custom.view.drawer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.selroren.core.ui.custom.view.text.CustomTextInputFieldKt;

import kotlin.jvm.functions.Function2;

public final class DrawerStateComposable implements Function2 {
    public final MutableState $state;
    public final int $switch_field;

    public DrawerStateComposable(MutableState mutableState, int i) {
        this.$switch_field = i;
        this.$state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$switch_field) {
            case 0:
                return CustomModalDrawerKt.filterApplyButton(this.$state, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return CustomTextInputFieldKt.drawSearchContainer(this.$state, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return CustomTextInputFieldKt.drawPasswordToggle(this.$state, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
