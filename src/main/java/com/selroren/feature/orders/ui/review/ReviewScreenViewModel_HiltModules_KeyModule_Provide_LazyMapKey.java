/*
 * Names ReviewScreenViewModel as a string for the lazy class key of the key-set provider, and
 * keeps a field of that type.
 */
package com.selroren.feature.orders.ui.review;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class ReviewScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.selroren.feature.orders.ui.review.ReviewScreenViewModel";

  @KeepFieldType
  static ReviewScreenViewModel keepFieldType;
}
