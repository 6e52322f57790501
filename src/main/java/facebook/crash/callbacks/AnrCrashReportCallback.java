/*
 * Receives the GraphResponse of a report upload and passes it, together with the captured list of
 * reports, to a handler. Variant 0 goes to ANRHandler and any other variant to the CrashHandler
 * companion. The list is passed by reference, so the handler sees the same List object given to
 * the constructor.
 */
package facebook.crash.callbacks;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.instrument.anrreport.ANRHandler;
import com.facebook.internal.instrument.crashreport.CrashHandler;

import java.util.List;

public final class AnrCrashReportCallback implements GraphRequest.Callback {
    public final int variant;
    public final List reports;

    public AnrCrashReportCallback(List reports, int variant) {
        this.variant = variant;
        this.reports = reports;
    }

    @Override // com.facebook.GraphRequest.Callback
    public final void onCompleted(GraphResponse graphResponse) {
        switch (this.variant) {
            case 0:
                ANRHandler.b(this.reports, graphResponse);
                return;
            default:
                ((CrashHandler.Companion) null).a(this.reports, graphResponse);
                return;
        }
    }
}
