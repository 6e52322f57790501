/*
 * Builds MySizesViewModel instances for dependency injection by taking one use case from each of
 * two providers and passing both to the constructor. create only stores the providers. get
 * resolves both providers on every call, and newInstance always constructs a fresh view model, so
 * no two gets return the same object.
 */
package com.selroren.app.ui.profile.my_sizes;

import com.selroren.app.domain.use_case.user.AddMySizeUseCase;
import com.selroren.app.domain.use_case.user.GetMySizeUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MySizesViewModel_Factory implements Factory<MySizesViewModel> {
  private final Provider<GetMySizeUseCase> getMySizeUseCaseProvider;

  private final Provider<AddMySizeUseCase> addMySizeUserCaseProvider;

  private MySizesViewModel_Factory(Provider<GetMySizeUseCase> getMySizeUseCaseProvider,
      Provider<AddMySizeUseCase> addMySizeUserCaseProvider) {
    this.getMySizeUseCaseProvider = getMySizeUseCaseProvider;
    this.addMySizeUserCaseProvider = addMySizeUserCaseProvider;
  }

  @Override
  public MySizesViewModel get() {
    // The get-size use case is resolved before the add-size one. That order only matters if a
    // provider has side effects.
    return newInstance(getMySizeUseCaseProvider.get(), addMySizeUserCaseProvider.get());
  }

  public static MySizesViewModel_Factory create(
      Provider<GetMySizeUseCase> getMySizeUseCaseProvider,
      Provider<AddMySizeUseCase> addMySizeUserCaseProvider) {
    return new MySizesViewModel_Factory(getMySizeUseCaseProvider, addMySizeUserCaseProvider);
  }

  /**
   * Static route that skips the providers and lets callers supply both use cases directly.
   */
  public static MySizesViewModel newInstance(GetMySizeUseCase getMySizeUseCase,
      AddMySizeUseCase addMySizeUserCase) {
    return new MySizesViewModel(getMySizeUseCase, addMySizeUserCase);
  }
}
