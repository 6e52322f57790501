/*
 * Declares SelrorenApplication_GeneratedInjector an entry point on SingletonComponent, with no
 * modules; Hilt reads only the annotation, so the body is empty.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = {

    },
    entryPoints = {
        "com.selroren.app.SelrorenApplication_GeneratedInjector"
    }
)
public class _com_selroren_app_SelrorenApplication_GeneratedInjector {
}
