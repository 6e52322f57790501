package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * The SelrorenLookViewModel key module is installed into ActivityRetainedComponent. Its binds module
 * uses ViewModelComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = {
        "com.selroren.app.ui.home.shop_to_look.SelrorenLookViewModel_HiltModules.KeyModule"
    },
    entryPoints = {

    }
)
public class _com_selroren_app_ui_home_shop_to_look_SelrorenLookViewModel_HiltModules_KeyModule {
}
