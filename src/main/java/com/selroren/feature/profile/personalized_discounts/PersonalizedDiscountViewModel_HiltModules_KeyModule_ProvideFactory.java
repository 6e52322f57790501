/*
 * A stateless factory for the KeySet entry: get and the static provide both return
 * KeyModule.provide(), so the result is always true. create returns the single instance held in
 * InstanceHolder.
 */
package com.selroren.feature.profile.personalized_discounts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PersonalizedDiscountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive true is autoboxed into a Boolean here.
    return provide();
  }

  public static PersonalizedDiscountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PersonalizedDiscountViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final PersonalizedDiscountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PersonalizedDiscountViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
