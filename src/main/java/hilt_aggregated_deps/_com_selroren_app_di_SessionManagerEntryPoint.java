/*
 * Adds SessionManagerEntryPoint as a SingletonComponent entry point and lists no modules; the
 * empty class just holds the annotation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = {

    },
    entryPoints = {
        "com.selroren.app.di.SessionManagerEntryPoint"
    }
)
public class _com_selroren_app_di_SessionManagerEntryPoint {
}
