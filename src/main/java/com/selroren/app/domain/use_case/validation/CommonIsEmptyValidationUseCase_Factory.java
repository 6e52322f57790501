/*
 * Gives Dagger one shared factory for CommonIsEmptyValidationUseCase. The create method always
 * hands back the same InstanceHolder.INSTANCE, yet each get or newInstance call constructs a fresh
 * use case, because the type needs no dependencies.
 */
package com.selroren.app.domain.use_case.validation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommonIsEmptyValidationUseCase_Factory implements Factory<CommonIsEmptyValidationUseCase> {
  @Override
  public CommonIsEmptyValidationUseCase get() {
    return newInstance();
  }

  public static CommonIsEmptyValidationUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CommonIsEmptyValidationUseCase newInstance() {
    return new CommonIsEmptyValidationUseCase();
  }

  /**
   * The nested holder class defers building the factory until INSTANCE is first read, and the JVM
   * initializes it only once.
   */
  public static final class InstanceHolder {
    static final CommonIsEmptyValidationUseCase_Factory INSTANCE = new CommonIsEmptyValidationUseCase_Factory();

    private InstanceHolder() {}
  }
}
