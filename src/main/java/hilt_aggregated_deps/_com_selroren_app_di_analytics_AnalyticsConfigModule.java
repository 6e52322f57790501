/*
 * Installs AnalyticsConfigModule, from the analytics subpackage, into SingletonComponent; no entry
 * points are declared alongside it.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = {
        "com.selroren.app.di.analytics.AnalyticsConfigModule"
    },
    entryPoints = {

    }
)
public class _com_selroren_app_di_analytics_AnalyticsConfigModule {
}
