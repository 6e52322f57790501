/*
 * Installs the LandingPageViewModel KeyModule into ActivityRetainedComponent; the module is named
 * by a plain string, so a rename must be mirrored here.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = {
        "com.selroren.app.ui.home.landing_page.LandingPageViewModel_HiltModules.KeyModule"
    },
    entryPoints = {

    }
)
public class _com_selroren_app_ui_home_landing_page_LandingPageViewModel_HiltModules_KeyModule {
}
