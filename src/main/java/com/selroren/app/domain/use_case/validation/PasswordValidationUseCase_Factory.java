/*
 * Gives Dagger one shared factory for PasswordValidationUseCase. The create method always returns
 * the holder's single instance, while each get or newInstance call still makes a new no-argument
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
public final class PasswordValidationUseCase_Factory implements Factory<PasswordValidationUseCase> {
  @Override
  public PasswordValidationUseCase get() {
    return newInstance();
  }

  public static PasswordValidationUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PasswordValidationUseCase newInstance() {
    return new PasswordValidationUseCase();
  }

  /**
   * Java initializes this nested class lazily and only once, so the shared factory appears on the
   * first create call.
   */
  public static final class InstanceHolder {
    static final PasswordValidationUseCase_Factory INSTANCE = new PasswordValidationUseCase_Factory();

    private InstanceHolder() {}
  }
}
