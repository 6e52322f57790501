/*
 * Captures an index, a filter, its sub-filter, a callback, a drawer model, a MutableState and an
 * int, and replays them into one of two CustomDrawerItemKt handlers when invoked with no
 * arguments. As a Function0 it fits where an action takes no input. The chosen handler receives
 * all seven captured values on each call, in the same order.
 */
package com.selroren.core.ui.custom.view.drawer;

import androidx.compose.runtime.MutableState;

import com.selroren.feature.init.data.ui.BikiniFilter;
import com.selroren.feature.init.data.ui.BikiniFilterDrawerUIModel;
import com.selroren.feature.init.data.ui.BikiniSubFilter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BikiniFilterAction implements Function0 {
    public final int $changed;
    public final Function1 $function;
    public final int $index;
    public final BikiniFilter $item;
    public final MutableState $state;
    public final BikiniSubFilter $subItem;
    public final BikiniFilterDrawerUIModel $this_RecomposeBikiniFilterDrawerItem;
    /**
     * 0 selects onBikiniSubFilterToggle; any other value, for example 1 or -1, selects
     * onBikiniSubFilterToggleCopy.
     */
    public final int $switch_field;

    /**
     * The sub-filter is the seventh argument but is stored last, and the trailing int is the
     * selector rather than data passed on to the handler.
     */
    public BikiniFilterAction(int i, BikiniFilter bikiniFilter, Function1 function1, BikiniFilterDrawerUIModel bikiniFilterDrawerUIModel, MutableState mutableState, int i2, BikiniSubFilter bikiniSubFilter, int i3) {
        this.$switch_field = i3;
        this.$index = i;
        this.$item = bikiniFilter;
        this.$function = function1;
        this.$this_RecomposeBikiniFilterDrawerItem = bikiniFilterDrawerUIModel;
        this.$state = mutableState;
        this.$changed = i2;
        this.$subItem = bikiniSubFilter;
    }

    @Override
    public final Object invoke() {
        switch (this.$switch_field) {
            case 0:
                return CustomDrawerItemKt.onBikiniSubFilterToggle(this.$index, this.$item, this.$function, this.$this_RecomposeBikiniFilterDrawerItem, this.$state, this.$changed, this.$subItem);
            default:
                return CustomDrawerItemKt.onBikiniSubFilterToggleCopy(this.$index, this.$item, this.$function, this.$this_RecomposeBikiniFilterDrawerItem, this.$state, this.$changed, this.$subItem);
        }
    }
}
