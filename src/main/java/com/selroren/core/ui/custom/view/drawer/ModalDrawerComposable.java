/*
 * Captures the full set of inputs for a drawer with a list and replays them into one of two
 * CustomModalDrawerKt functions on each invoke. The inputs are its DrawerState, a CoroutineScope,
 * three strings, an alignment, a list, two Function1 callbacks, two flags and a Function2 content
 * slot. Selector 0 picks drawerWithListBody and every other value picks drawerListContent. Both
 * receive the twelve captured values in the same order, followed by the Composer and the unboxed
 * Integer.
 */
package com.selroren.core.ui.custom.view.drawer;

import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ModalDrawerComposable implements Function2 {
    public final Alignment $alignment;
    public final CoroutineScope $corou;
    public final Function2 $drawerContent;
    public final DrawerState $drawerState;
    public final boolean $enabled;
    public final String $label;
    public final List $list;
    public final Function1 $onDrawerOpen;
    public final Function1 $onSearch;
    public final String $placeholder;
    public final boolean $search;
    public final String $selected;
    /**
     * The only field not forwarded to the targets; it decides the branch.
     */
    public final int $switch_field;

    /**
     * Parameters map to fields in order except the last int, which is the selector. The three
     * Strings go to $label, $selected and $placeholder, and the two booleans go to $enabled and
     * then $search.
     */
    public ModalDrawerComposable(DrawerState drawerState, CoroutineScope coroutineScope, String str, Alignment alignment, String str2, List list, Function1 function1, Function1 function12, boolean z, boolean z2, String str3, Function2 function2, int i) {
        this.$switch_field = i;
        this.$drawerState = drawerState;
        this.$corou = coroutineScope;
        this.$label = str;
        this.$alignment = alignment;
        this.$selected = str2;
        this.$list = list;
        this.$onSearch = function1;
        this.$onDrawerOpen = function12;
        this.$enabled = z;
        this.$search = z2;
        this.$placeholder = str3;
        this.$drawerContent = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$switch_field) {
            case 0:
                return CustomModalDrawerKt.drawerWithListBody(this.$drawerState, this.$corou, this.$label, this.$alignment, this.$selected, this.$list, this.$onSearch, this.$onDrawerOpen, this.$enabled, this.$search, this.$placeholder, this.$drawerContent, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return CustomModalDrawerKt.drawerListContent(this.$drawerState, this.$corou, this.$label, this.$alignment, this.$selected, this.$list, this.$onSearch, this.$onDrawerOpen, this.$enabled, this.$search, this.$placeholder, this.$drawerContent, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
