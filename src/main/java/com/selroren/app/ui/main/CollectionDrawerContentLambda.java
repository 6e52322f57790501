/*
 * Adapts a three-argument composable callback that renders either collections drawer content
 * through MainActivity.pdpCollectionsContent or bug report sheet content through
 * BugReportFloatingButtonKt.composeBugReportSheet. Each constructor fixes the mode, so the
 * overload used at creation decides the branch, and the subject and holder fields hold different
 * types in each branch. invoke receives the request or column scope first, then the Composer and
 * an Integer, which is unboxed before the call.
 */
package com.selroren.app.ui.main;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.selroren.feature.profile.collections.CollectionViewModel;

import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class CollectionDrawerContentLambda implements Function3 {
    // 0: collections drawer content, otherwise bug report sheet content.
    public final int mode;
    /**
     * Holds a CollectionViewModel in mode 0 and a SheetState in mode 1; the cast in invoke must
     * match.
     */
    public final Object subject;
    public final CoroutineScope coroutineScope;
    /**
     * Holds a DrawerState in mode 0 and the constructor's second MutableState in mode 1.
     */
    public final Object holder;
    public final MutableState mutableState;

    public CollectionDrawerContentLambda(CollectionViewModel collectionViewModel, CoroutineScope coroutineScope, DrawerState drawerState, MutableState mutableState) {
        this.mode = 0;
        this.subject = collectionViewModel;
        this.coroutineScope = coroutineScope;
        this.holder = drawerState;
        this.mutableState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.mode) {
            case 0:
                CollectionDrawerRequest collectionDrawerRequest = (CollectionDrawerRequest) obj;
                return MainActivity.pdpCollectionsContent((CollectionViewModel) this.subject, this.coroutineScope, (DrawerState) this.holder, this.mutableState, collectionDrawerRequest, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                ColumnScope columnScope = (ColumnScope) obj;
                SheetState sheetState = (SheetState) this.subject;
                MutableState mutableState2 = (MutableState) this.holder;
                // The constructor's first MutableState, kept in mutableState, is passed before the
                // second one, kept in holder, which follows the constructor's parameter order.
                return BugReportFloatingButtonKt.composeBugReportSheet(this.coroutineScope, sheetState, this.mutableState, mutableState2, columnScope, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }

    public CollectionDrawerContentLambda(CoroutineScope coroutineScope, SheetState sheetState, MutableState mutableState, MutableState mutableState2) {
        this.mode = 1;
        this.coroutineScope = coroutineScope;
        this.subject = sheetState;
        this.mutableState = mutableState;
        this.holder = mutableState2;
    }
}
