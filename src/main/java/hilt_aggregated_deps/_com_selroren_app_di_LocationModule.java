/*
 * Installs LocationModule into SingletonComponent with no entry points; only the annotation
 * matters, and the class is empty.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = {
        "com.selroren.app.di.LocationModule"
    },
    entryPoints = {

    }
)
public class _com_selroren_app_di_LocationModule {
}
