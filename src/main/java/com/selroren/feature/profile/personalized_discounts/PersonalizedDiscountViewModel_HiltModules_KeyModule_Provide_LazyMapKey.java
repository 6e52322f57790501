/*
 * Carries the same key name as the BindsModule key class, this one for KeyModule's entry. The two
 * strings must match, or the key set and the view model map would disagree about
 * PersonalizedDiscountViewModel.
 */
package com.selroren.feature.profile.personalized_discounts;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class PersonalizedDiscountViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static PersonalizedDiscountViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.selroren.feature.profile.personalized_discounts.PersonalizedDiscountViewModel";
}
