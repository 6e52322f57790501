/*
 * Installs the HomeScreenViewModel KeyModule into ActivityRetainedComponent, while the paired
 * BindsModule goes to ViewModelComponent; the class body stays empty.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = {
        "com.selroren.app.ui.home.main.HomeScreenViewModel_HiltModules.KeyModule"
    },
    entryPoints = {

    }
)
public class _com_selroren_app_ui_home_main_HomeScreenViewModel_HiltModules_KeyModule {
}
