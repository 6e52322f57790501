package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * The SelrorenLookViewModel binds module is installed into ViewModelComponent, apart from its key
 * module.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = {
        "com.selroren.app.ui.home.shop_to_look.SelrorenLookViewModel_HiltModules.BindsModule"
    },
    entryPoints = {

    }
)
public class _com_selroren_app_ui_home_shop_to_look_SelrorenLookViewModel_HiltModules_BindsModule {
}
