/*
 * Adapts two single-argument functions to one Kotlin Function1, choosing by the index fixed at
 * construction. Index 0 needs a BugReportAttachment; every other index, negatives included, needs
 * a XurrentRequestNote, or the cast throws.
 */
package com.selroren.feature.profile.bugreport;

import kotlin.jvm.functions.Function1;

// Selects one of several lambda bodies by index.
public final class BugReportDispatchFunction implements Function1 {
    public final int index;

    public BugReportDispatchFunction(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object value) {
        switch (index) {
            case 0:
                return XurrentBugReportRepository$submitBugReport$2.formatAttachment((BugReportAttachment) value);
            default:
                return XurrentBugReportRepository.noteIdText((XurrentRequestNote) value);
        }
    }
}
