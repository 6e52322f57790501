/*
 * Installs the HomeScreenViewModel BindsModule into ViewModelComponent, separately from its
 * KeyModule under ActivityRetainedComponent; no entry points are declared.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = {
        "com.selroren.app.ui.home.main.HomeScreenViewModel_HiltModules.BindsModule"
    },
    entryPoints = {

    }
)
public class _com_selroren_app_ui_home_main_HomeScreenViewModel_HiltModules_BindsModule {
}
