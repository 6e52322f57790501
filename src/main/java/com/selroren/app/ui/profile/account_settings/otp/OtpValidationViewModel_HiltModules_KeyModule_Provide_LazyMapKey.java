package com.selroren.app.ui.profile.account_settings.otp;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the class name used as the lazy class key of {@link OtpValidationViewModel}.
 */
@DaggerGenerated
@IdentifierNameString
public final class OtpValidationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static OtpValidationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.selroren.app.ui.profile.account_settings.otp.OtpValidationViewModel";
}
