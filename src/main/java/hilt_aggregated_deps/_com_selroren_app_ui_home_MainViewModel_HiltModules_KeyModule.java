/*
 * Installs the MainViewModel KeyModule into ActivityRetainedComponent, while the matching
 * BindsModule is installed into ViewModelComponent; no entry points are listed.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = {
        "com.selroren.app.ui.home.MainViewModel_HiltModules.KeyModule"
    },
    entryPoints = {

    }
)
public class _com_selroren_app_ui_home_MainViewModel_HiltModules_KeyModule {
}
