package com.selroren.app.ui.profile.bugreport;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * A class providing the string literal key for {@code BugReportViewModel} for use with @{link
 * dagger.multibindings.LazyClassKey}.
 */
@DaggerGenerated
@IdentifierNameString
public final class BugReportViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal BugReportViewModel's fully qualified name. Renaming or moving the class breaks the
   * lookup.
   */
  public static String lazyClassKeyName = "com.selroren.app.ui.profile.bugreport.BugReportViewModel";

  @KeepFieldType
  static BugReportViewModel keepFieldType;
}
