/*
 * Registers the SubCategoryViewModel KeyModule with ActivityRetainedComponent, apart from its
 * BindsModule in ViewModelComponent; the empty class exists only for this annotation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = {
        "com.selroren.app.ui.home.category.screens.SubCategoryViewModel_HiltModules.KeyModule"
    },
    entryPoints = {

    }
)
public class _com_selroren_app_ui_home_category_screens_SubCategoryViewModel_HiltModules_KeyModule {
}
