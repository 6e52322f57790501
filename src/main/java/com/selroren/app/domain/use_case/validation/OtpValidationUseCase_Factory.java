/*
 * Gives Dagger a single shared factory for OtpValidationUseCase. The create method returns
 * InstanceHolder.INSTANCE, and get and newInstance each construct a new use case, since the type
 * takes no arguments.
 */
package com.selroren.app.domain.use_case.validation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OtpValidationUseCase_Factory implements Factory<OtpValidationUseCase> {
  @Override
  public OtpValidationUseCase get() {
    return newInstance();
  }

  public static OtpValidationUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OtpValidationUseCase newInstance() {
    return new OtpValidationUseCase();
  }

  /**
   * INSTANCE is created when this holder is first touched, which happens inside create.
   */
  public static final class InstanceHolder {
    static final OtpValidationUseCase_Factory INSTANCE = new OtpValidationUseCase_Factory();

    private InstanceHolder() {}
  }
}
