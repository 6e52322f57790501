/*
 * Packages a Compose State and a BugReportViewModel into a three-argument composable lambda.
 * invoke() unpacks a scope, a Composer and an int, then calls one of four BugReportScreenKt
 * content functions chosen by kind. Kinds 0 and 1 expect a ColumnScope as the first argument,
 * while kind 2 and every other value expect a LazyItemScope. Two constructors with swapped
 * parameter order fill the same three fields, so either one builds an equivalent instance.
 */
package com.selroren.app.ui.profile.bugreport;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function3;

public final class BugReportItemContent implements Function3 {
    // Selects which composable content this instance renders.
    public final int kind;
    public final State state;
    public final BugReportViewModel viewModel;

    public BugReportItemContent(State state, BugReportViewModel bugReportViewModel, int kind) {
        this.kind = kind;
        this.state = state;
        this.viewModel = bugReportViewModel;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // Unrecognized values fall to the default, so kind 5, or a negative kind, renders the
        // second item content.
        switch (kind) {
            case 0:
                {
                    ColumnScope scope = (ColumnScope) first;
                    Composer composer = (Composer) second;
                    // Unboxing needs a non-null Integer, so null in this position throws
                    // NullPointerException before any content function runs.
                    int intValue = (Integer) third;
                    return BugReportScreenKt.firstColumnContent(state, viewModel, scope, composer, intValue);
                }
            case 1:
                {
                    ColumnScope scope = (ColumnScope) first;
                    Composer composer = (Composer) second;
                    int intValue = (Integer) third;
                    return BugReportScreenKt.secondColumnContent(state, viewModel, scope, composer, intValue);
                }
            case 2:
                {
                    // A ColumnScope passed to kind 2 or any higher kind fails this cast with
                    // ClassCastException. The same happens in reverse when a LazyItemScope is
                    // passed to kind 0 or 1.
                    LazyItemScope scope = (LazyItemScope) first;
                    Composer composer = (Composer) second;
                    int intValue = (Integer) third;
                    return BugReportScreenKt.firstItemContent(state, viewModel, scope, composer, intValue);
                }
            default:
                {
                    LazyItemScope scope = (LazyItemScope) first;
                    Composer composer = (Composer) second;
                    int intValue = (Integer) third;
                    return BugReportScreenKt.secondItemContent(state, viewModel, scope, composer, intValue);
                }
        }
    }

    /**
     * Has the same effect as the first constructor, and only the order of the view model and state
     * parameters differs.
     */
    public BugReportItemContent(BugReportViewModel bugReportViewModel, State state, int kind) {
        this.kind = kind;
        this.viewModel = bugReportViewModel;
        this.state = state;
    }
}
