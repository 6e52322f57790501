/*
 * Gives Dagger one shared factory for EmailValidationUseCase. The create method returns the same
 * InstanceHolder.INSTANCE every time, while get and newInstance each build a new dependency-free
 * use case.
 */
package com.selroren.app.domain.use_case.validation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EmailValidationUseCase_Factory implements Factory<EmailValidationUseCase> {
  @Override
  public EmailValidationUseCase get() {
    return newInstance();
  }

  public static EmailValidationUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EmailValidationUseCase newInstance() {
    return new EmailValidationUseCase();
  }

  /**
   * Class initialization makes INSTANCE lazy and built only once, with no explicit locking.
   */
  public static final class InstanceHolder {
    static final EmailValidationUseCase_Factory INSTANCE = new EmailValidationUseCase_Factory();

    private InstanceHolder() {}
  }
}
