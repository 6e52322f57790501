package com.selroren.app.ui.profile.account_settings.passive_account;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the class name used as the lazy class key of {@link PassiveAccountViewModel}.
 */
@DaggerGenerated
@IdentifierNameString
public final class PassiveAccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static PassiveAccountViewModel keepFieldType;

  /**
   * Must equal the fully qualified name of PassiveAccountViewModel, because the map is keyed by
   * this name string.
   */
  public static String lazyClassKeyName = "com.selroren.app.ui.profile.account_settings.passive_account.PassiveAccountViewModel";
}
