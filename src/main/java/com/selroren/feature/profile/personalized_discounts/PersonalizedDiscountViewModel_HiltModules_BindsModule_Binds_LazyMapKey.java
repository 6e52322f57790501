/*
 * Holds the string form of the class key used by BindsModule's lazy map entry. The typed field
 * keeps PersonalizedDiscountViewModel referenced, so the class name stays valid when unused code
 * is stripped.
 */
package com.selroren.feature.profile.personalized_discounts;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class PersonalizedDiscountViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static PersonalizedDiscountViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.selroren.feature.profile.personalized_discounts.PersonalizedDiscountViewModel";
}
