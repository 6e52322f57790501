/*
 * Installs PersonaClickManagerModule into ActivityRetainedComponent rather than
 * SingletonComponent, so its bindings follow that narrower scope; no entry points are listed.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = {
        "com.selroren.app.di.PersonaClickManagerModule"
    },
    entryPoints = {

    }
)
public class _com_selroren_app_di_PersonaClickManagerModule {
}
