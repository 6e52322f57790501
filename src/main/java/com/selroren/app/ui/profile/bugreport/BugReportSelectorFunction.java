/*
 * Turns one argument into a result by forwarding it to one of seven static helpers, chosen by the
 * int $switching_field set at construction; the instance keeps no other state, so one class serves
 * every selector these helpers back.
 */
package com.selroren.app.ui.profile.bugreport;

import com.selroren.feature.profile.bugreport.BugReportAttachment;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

public final class BugReportSelectorFunction implements Function1 {

    public final int $switching_field;

    public BugReportSelectorFunction(int switchingField) {
        this.$switching_field = switchingField;
    }

    @Override
    public final Object invoke(Object arg) {
        // Only case 5 expects a MatchResult. Every other value, including any outside 0 to 5,
        // casts to BugReportAttachment, so an argument of the wrong type throws
        // ClassCastException.
        switch (this.$switching_field) {
            case 0:
                return BugReportScreenKt$BugReportScreen$2$1.attachmentUriText((BugReportAttachment) arg);
            case 1:
                return BugReportScreenKt$BugReportScreen$4$1.attachmentUriText((BugReportAttachment) arg);
            case 2:
                return BugReportScreenKt.mapAttachment((BugReportAttachment) arg);
            case 3:
                return BugReportViewModel.toUriLabel((BugReportAttachment) arg);
            case 4:
                return BugReportViewModel.toAttachmentUri((BugReportAttachment) arg);
            case 5:
                return BugReportViewModel.toTaskId((MatchResult) arg);
            default:
                return BugReportViewModel.toUriText((BugReportAttachment) arg);
        }
    }
}
