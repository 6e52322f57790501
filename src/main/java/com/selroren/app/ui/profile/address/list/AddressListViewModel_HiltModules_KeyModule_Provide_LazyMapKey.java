/*
 * Holds the fully qualified name of AddressListViewModel as a string for the key module's lazy
 * class key. It must match the class name exactly and agree with the binds module's key, or the
 * two entries stop referring to the same class.
 */
package com.selroren.app.ui.profile.address.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class AddressListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.selroren.app.ui.profile.address.list.AddressListViewModel";

  @KeepFieldType
  static AddressListViewModel keepFieldType;
}
