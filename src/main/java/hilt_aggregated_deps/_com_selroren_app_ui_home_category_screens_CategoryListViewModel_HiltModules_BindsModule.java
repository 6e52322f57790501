/*
 * Installs the CategoryListViewModel BindsModule into ViewModelComponent, separate from its
 * KeyModule in ActivityRetainedComponent; no entry points are declared here.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = {
        "com.selroren.app.ui.home.category.screens.CategoryListViewModel_HiltModules.BindsModule"
    },
    entryPoints = {

    }
)
public class _com_selroren_app_ui_home_category_screens_CategoryListViewModel_HiltModules_BindsModule {
}
