/*
 * Completion callback for a Graph API request that hands the response and a captured payload to
 * the handler for that payload's kind. The payload is stored as Object and cast only on
 * completion: variant 0 expects InstrumentData for ExceptionAnalyzer, and any other variant
 * expects an ArrayList for ErrorReportHandler.
 */
package facebook.instrument.callbacks;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.instrument.ExceptionAnalyzer;
import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.errorreport.ErrorReportHandler;

import java.util.ArrayList;

public final class InstrumentReportCallback implements GraphRequest.Callback {
    public final int variant;
    public final Object payload;

    public InstrumentReportCallback(Object payload, int variant) {
        this.variant = variant;
        this.payload = payload;
    }

    @Override // com.facebook.GraphRequest.Callback
    public final void onCompleted(GraphResponse graphResponse) {
        // A payload of the wrong type for the chosen variant is not caught here; the cast throws
        // ClassCastException inside onCompleted.
        switch (this.variant) {
            case 0:
                ExceptionAnalyzer.a((InstrumentData) this.payload, graphResponse);
                return;
            default:
                ErrorReportHandler.a((ArrayList) this.payload, graphResponse);
                return;
        }
    }
}
