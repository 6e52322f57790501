/*
 * Gives Dagger a single shared factory for BirthDateValidationUseCase. The create method always
 * returns InstanceHolder.INSTANCE, while get and newInstance build a new no-argument use case on
 * every call.
 */
package com.selroren.app.domain.use_case.validation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BirthDateValidationUseCase_Factory implements Factory<BirthDateValidationUseCase> {
  @Override
  public BirthDateValidationUseCase get() {
    return newInstance();
  }

  public static BirthDateValidationUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BirthDateValidationUseCase newInstance() {
    return new BirthDateValidationUseCase();
  }

  /**
   * Holds the shared factory in its own class so that Java creates it only when create first reads
   * INSTANCE.
   */
  public static final class InstanceHolder {
    static final BirthDateValidationUseCase_Factory INSTANCE = new BirthDateValidationUseCase_Factory();

    private InstanceHolder() {}
  }
}
