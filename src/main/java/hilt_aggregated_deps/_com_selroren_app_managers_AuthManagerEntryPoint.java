/*
 * Registers AuthManagerEntryPoint, from the managers package, as a SingletonComponent entry point;
 * the modules list is empty.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = {

    },
    entryPoints = {
        "com.selroren.app.managers.AuthManagerEntryPoint"
    }
)
public class _com_selroren_app_managers_AuthManagerEntryPoint {
}
