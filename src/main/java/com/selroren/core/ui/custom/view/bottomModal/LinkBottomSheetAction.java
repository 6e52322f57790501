/*
 * Captures the coroutine scope, sheet state, a callback and a mutable state so that a no-argument
 * lambda can later act on the link bottom sheet through LinkBottomSheetKt. Kind 0 calls
 * closeSheet, and every other kind calls dismissSheet, both with the same four captured values in
 * the same order.
 */
package com.selroren.core.ui.custom.view.bottomModal;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

// Sheet action lambda; kind selects which sheet action runs.
public final class LinkBottomSheetAction implements Function0 {
    public final int kind;
    public final CoroutineScope coroutineScope;
    public final SheetState sheetState;
    public final Function0 callback;
    public final MutableState mutableState;

    /**
     * Nothing is validated. The four values are held as given and reused unchanged on every
     * invoke.
     */
    public LinkBottomSheetAction(CoroutineScope coroutineScope, SheetState sheetState, Function0 function0, MutableState mutableState, int i) {
        this.kind = i;
        this.coroutineScope = coroutineScope;
        this.sheetState = sheetState;
        this.callback = function0;
        this.mutableState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return LinkBottomSheetKt.closeSheet(this.coroutineScope, this.sheetState, this.callback, this.mutableState);
            default:
                return LinkBottomSheetKt.dismissSheet(this.coroutineScope, this.sheetState, this.callback, this.mutableState);
        }
    }
}
