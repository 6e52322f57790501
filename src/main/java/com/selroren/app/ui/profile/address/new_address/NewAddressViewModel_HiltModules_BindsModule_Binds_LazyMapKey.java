package com.selroren.app.ui.profile.address.new_address;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * A class providing the string literal key for {@code NewAddressViewModel} for use with @{link
 * dagger.multibindings.LazyClassKey}.
 */
@DaggerGenerated
@IdentifierNameString
public final class NewAddressViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal NewAddressViewModel's fully qualified name. Renaming or moving the class without
   * updating this breaks the lookup.
   */
  public static String lazyClassKeyName = "com.selroren.app.ui.profile.address.new_address.NewAddressViewModel";

  @KeepFieldType
  static NewAddressViewModel keepFieldType;
}
