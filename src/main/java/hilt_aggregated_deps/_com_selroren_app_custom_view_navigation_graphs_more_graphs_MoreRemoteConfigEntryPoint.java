/*
 * Registers MoreRemoteConfigEntryPoint as a SingletonComponent entry point with no modules; the
 * empty class only carries this annotation for Hilt.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = {

    },
    entryPoints = {
        "com.selroren.app.custom.view.navigation.graphs.more_graphs.MoreRemoteConfigEntryPoint"
    }
)
public class _com_selroren_app_custom_view_navigation_graphs_more_graphs_MoreRemoteConfigEntryPoint {
}
