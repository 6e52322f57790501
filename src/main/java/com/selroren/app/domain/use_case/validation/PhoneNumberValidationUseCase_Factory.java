/*
 * Gives Dagger a single shared factory for PhoneNumberValidationUseCase. The create method always
 * yields InstanceHolder.INSTANCE, and get and newInstance create a separate no-argument use case
 * each time they run.
 */
package com.selroren.app.domain.use_case.validation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PhoneNumberValidationUseCase_Factory implements Factory<PhoneNumberValidationUseCase> {
  @Override
  public PhoneNumberValidationUseCase get() {
    return newInstance();
  }

  public static PhoneNumberValidationUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PhoneNumberValidationUseCase newInstance() {
    return new PhoneNumberValidationUseCase();
  }

  /**
   * The holder defers building the shared factory until create first reads INSTANCE, relying on
   * one-time class initialization.
   */
  public static final class InstanceHolder {
    static final PhoneNumberValidationUseCase_Factory INSTANCE = new PhoneNumberValidationUseCase_Factory();

    private InstanceHolder() {}
  }
}
