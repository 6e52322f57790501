/*
 * Exposes HomePrefetchEntryPoint on SingletonComponent with an empty modules list; Hilt uses the
 * annotation, not the empty class body.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = {

    },
    entryPoints = {
        "com.selroren.app.di.entrypoint.HomePrefetchEntryPoint"
    }
)
public class _com_selroren_app_di_entrypoint_HomePrefetchEntryPoint {
}
