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
public final class BugReportViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Same string as the BindsModule key. Both must name BugReportViewModel exactly.
   */
  public static String lazyClassKeyName = "com.selroren.app.ui.profile.bugreport.BugReportViewModel";

  @KeepFieldType
  static BugReportViewModel keepFieldType;
}
