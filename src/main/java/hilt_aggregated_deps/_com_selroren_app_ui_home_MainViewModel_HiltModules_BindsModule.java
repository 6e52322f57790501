/*
 * Installs the MainViewModel BindsModule into ViewModelComponent; its KeyModule goes to
 * ActivityRetainedComponent, so the two halves sit in different components.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = {
        "com.selroren.app.ui.home.MainViewModel_HiltModules.BindsModule"
    },
    entryPoints = {

    }
)
public class _com_selroren_app_ui_home_MainViewModel_HiltModules_BindsModule {
}
