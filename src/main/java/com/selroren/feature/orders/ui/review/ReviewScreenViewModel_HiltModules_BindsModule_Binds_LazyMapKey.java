/*
 * Holds the class name string used as the lazy map key for the ViewModel binding, together with a
 * field typed to that class.
 */
package com.selroren.feature.orders.ui.review;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class ReviewScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.selroren.feature.orders.ui.review.ReviewScreenViewModel";

  @KeepFieldType
  static ReviewScreenViewModel keepFieldType;
}
