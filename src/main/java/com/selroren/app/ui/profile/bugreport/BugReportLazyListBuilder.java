/*
 * Holds a list and two callbacks, and when invoked with a LazyListScope passes all three to a
 * list-building function. Kind 0 targets the bug report screen, and any other kind targets the
 * notifications screen in another package. Both paths share the same three fields, and an argument
 * that is not a LazyListScope makes the cast throw.
 */
package com.selroren.app.ui.profile.bugreport;

import androidx.compose.foundation.lazy.LazyListScope;

import com.selroren.app.ui.profile.notifications.NotificationsScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class BugReportLazyListBuilder implements Function1 {
    // Selects which list content this instance builds.
    public final int kind;
    public final List list;
    /**
     * Both callbacks are passed on in constructor order, with the first and second parameters
     * keeping their positions in either target function.
     */
    public final Function1 firstFunction;
    public final Function1 secondFunction;

    public BugReportLazyListBuilder(List list, int kind, Function1 function1, Function1 function12) {
        this.kind = kind;
        this.list = list;
        this.firstFunction = function1;
        this.secondFunction = function12;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                {
                    LazyListScope scope = (LazyListScope) value;
                    return BugReportScreenKt.bugReportListContent(list, firstFunction, secondFunction, scope);
                }
            default:
                {
                    LazyListScope scope = (LazyListScope) value;
                    return NotificationsScreenKt.notificationsListContent(list, firstFunction, secondFunction, scope);
                }
        }
    }
}
