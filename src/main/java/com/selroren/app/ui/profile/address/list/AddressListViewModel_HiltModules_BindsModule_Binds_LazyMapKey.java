/*
 * Holds the fully qualified name of AddressListViewModel as a string for the binds module's lazy
 * class key. The string must stay equal to that class's name, so moving or renaming the class
 * requires this value to follow.
 */
package com.selroren.app.ui.profile.address.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class AddressListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.selroren.app.ui.profile.address.list.AddressListViewModel";

  @KeepFieldType
  static AddressListViewModel keepFieldType;
}
