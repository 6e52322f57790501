package dagger.hilt.internal.aggregatedroot.codegen;

import dagger.hilt.android.HiltAndroidApp;
import dagger.hilt.internal.aggregatedroot.AggregatedRoot;

/**
 * Marks SelrorenApplication as the Hilt root on SingletonComponent. These names must track any rename
 * or move of that class.
 */
@AggregatedRoot(
    root = "com.selroren.app.SelrorenApplication",
    originatingRoot = "com.selroren.app.SelrorenApplication",
    originatingRootPackage = "com.selroren.app",
    originatingRootSimpleNames = "SelrorenApplication",
    rootPackage = "com.selroren.app",
    rootSimpleNames = "SelrorenApplication",
    rootComponentPackage = "dagger.hilt.components",
    rootComponentSimpleNames = "SingletonComponent",
    rootAnnotation = HiltAndroidApp.class
)
public class _com_selroren_app_SelrorenApplication {
}
