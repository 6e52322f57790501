package com.selroren.app.ui.profile.account_settings.otp;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the class name used as the lazy class key of {@link OtpValidationViewModel}.
 */
@DaggerGenerated
@IdentifierNameString
public final class OtpValidationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static OtpValidationViewModel keepFieldType;

  /**
   * Must equal the fully qualified name of OtpValidationViewModel, because the map is keyed by
   * this name string.
   */
  public static String lazyClassKeyName = "com.selroren.app.ui.profile.account_settings.otp.OtpValidationViewModel";
}
