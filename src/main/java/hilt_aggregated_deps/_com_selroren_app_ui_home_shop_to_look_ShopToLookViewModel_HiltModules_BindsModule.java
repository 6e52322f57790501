/*
 * Installs the ShopToLookViewModel BindsModule into ViewModelComponent with no entry points; the
 * module is referenced by a string, so a rename must be mirrored here.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = {
        "com.selroren.app.ui.home.shop_to_look.ShopToLookViewModel_HiltModules.BindsModule"
    },
    entryPoints = {

    }
)
public class _com_selroren_app_ui_home_shop_to_look_ShopToLookViewModel_HiltModules_BindsModule {
}
