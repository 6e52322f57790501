/*
 * Turns a page index into a call to one of two page-action handlers in PermissonScreensContentKt,
 * passing along two callbacks, a pager state and a coroutine scope captured at construction.
 */
package com.selroren.app.ui.home.permission_screens;

import androidx.compose.foundation.pager.PagerState;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class PagerPageLambda implements Function1 {
    public final int variant;
    public final Function1 primaryCallback;
    public final PagerState pagerState;
    public final CoroutineScope scope;
    public final Function1 secondaryCallback;

    public PagerPageLambda(Function1 function1, PagerState pagerState, CoroutineScope coroutineScope, Function1 function12, int i) {
        this.variant = i;
        this.primaryCallback = function1;
        this.pagerState = pagerState;
        this.scope = coroutineScope;
        this.secondaryCallback = function12;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Integer; it is unboxed before the call, so null throws
        // NullPointerException. Variant 0 picks handlePageAction, every other value
        // handlePageActionAlt.
        switch (this.variant) {
            case 0:
                return PermissonScreensContentKt.handlePageAction(this.primaryCallback, this.pagerState, this.scope, this.secondaryCallback, ((Integer) obj).intValue());
            default:
                return PermissonScreensContentKt.handlePageActionAlt(this.primaryCallback, this.pagerState, this.scope, this.secondaryCallback, ((Integer) obj).intValue());
        }
    }
}
