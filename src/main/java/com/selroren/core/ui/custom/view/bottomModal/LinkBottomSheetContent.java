/*
 * Holds what the link bottom sheet needs to render and exposes it as a three-argument function
 * taking a scope, a Composer and an int. The two constructors differ only in parameter order, and
 * that order decides the kind. The one starting with the coroutine scope sets kind 0 for
 * animatedSheetContent. The one starting with the sheet data sets kind 1 for sheetLayoutContent.
 */
package com.selroren.core.ui.custom.view.bottomModal;

import android.content.Context;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

// Sheet content lambda; kind 0 renders inside an animated visibility scope, kind 1 inside a column.
public final class LinkBottomSheetContent implements Function3 {
    public final int kind;
    public final CoroutineScope coroutineScope;
    public final SheetState sheetState;
    public final Function0 callback;
    public final MutableState mutableState;
    public final LinkBottomSheetData sheetData;
    public final Context context;

    public LinkBottomSheetContent(CoroutineScope coroutineScope, SheetState sheetState, Function0 function0, MutableState mutableState, LinkBottomSheetData linkBottomSheetData, Context context) {
        this.kind = 0;
        this.coroutineScope = coroutineScope;
        this.sheetState = sheetState;
        this.callback = function0;
        this.mutableState = mutableState;
        this.sheetData = linkBottomSheetData;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Object result;
        int i = this.kind;
        CoroutineScope coroutineScope = this.coroutineScope;
        LinkBottomSheetData linkBottomSheetData = this.sheetData;
        SheetState sheetState = this.sheetState;
        Function0 function0 = this.callback;
        MutableState mutableState = this.mutableState;
        switch (i) {
            case 0:
                AnimatedVisibilityScope sheetContentAnimatedVisibility = (AnimatedVisibilityScope) obj;
                // The third argument is read through Number.intValue, so any boxed numeric type
                // works, but null throws NullPointerException.
                result = LinkBottomSheetKt.animatedSheetContent(coroutineScope, sheetState, function0, mutableState, linkBottomSheetData, this.context, sheetContentAnimatedVisibility, (Composer) obj2, ((Number) obj3).intValue());
                break;
            default:
                ColumnScope bottomSheetLayout = (ColumnScope) obj;
                // Passes the same captured values as kind 0, with the sheet data moved to the
                // front to match sheetLayoutContent's parameter order. The first argument must be
                // a ColumnScope or the cast fails.
                result = LinkBottomSheetKt.sheetLayoutContent(linkBottomSheetData, coroutineScope, sheetState, function0, mutableState, this.context, bottomSheetLayout, (Composer) obj2, ((Number) obj3).intValue());
                break;
        }
        return result;
    }

    /**
     * Only the leading sheet-data parameter sets this overload apart. Switching a caller between
     * the two overloads changes which content renders.
     */
    public LinkBottomSheetContent(LinkBottomSheetData linkBottomSheetData, CoroutineScope coroutineScope, SheetState sheetState, Function0 function0, MutableState mutableState, Context context) {
        this.kind = 1;
        this.sheetData = linkBottomSheetData;
        this.coroutineScope = coroutineScope;
        this.sheetState = sheetState;
        this.callback = function0;
        this.mutableState = mutableState;
        this.context = context;
    }
}
