/*
 * Declares NetworkDebugBugReportReceiver_GeneratedInjector an entry point of SingletonComponent,
 * with no modules; Hilt reads this annotation, not the empty body.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = {

    },
    entryPoints = {
        "com.selroren.app.receiver.NetworkDebugBugReportReceiver_GeneratedInjector"
    }
)
public class _com_selroren_app_receiver_NetworkDebugBugReportReceiver_GeneratedInjector {
}
