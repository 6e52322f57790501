/*
 * Builds AccountMainScreenViewModel instances for Dagger. create stores three providers. Each get
 * call pulls a value from every provider and hands them to newInstance, which calls the view model
 * constructor. newInstance is static, so callers that already hold the three dependencies can use
 * it and skip the providers entirely.
 */
package com.selroren.app.ui.profile;

import com.selroren.core.network.environment.EnvironmentManager;
import com.selroren.feature.user.use_case.user.GetUserUseCase;
import com.selroren.feature.user.use_case.user.PointsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountMainScreenViewModel_Factory implements Factory<AccountMainScreenViewModel> {
  /**
   * The fields hold providers, not resolved values, so every get call asks the providers again.
   * Whether that returns a shared object or a new one depends on how each provider is scoped.
   */
  private final Provider<GetUserUseCase> userUseCaseProvider;

  private final Provider<PointsUseCase> pointsUseCaseProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  private AccountMainScreenViewModel_Factory(Provider<GetUserUseCase> userUseCaseProvider,
      Provider<PointsUseCase> pointsUseCaseProvider,
      Provider<EnvironmentManager> environmentManagerProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.pointsUseCaseProvider = pointsUseCaseProvider;
    this.environmentManagerProvider = environmentManagerProvider;
  }

  @Override
  public AccountMainScreenViewModel get() {
    // The arguments must follow the constructor's order: user use case, then points use case, then
    // environment manager.
    return newInstance(userUseCaseProvider.get(), pointsUseCaseProvider.get(), environmentManagerProvider.get());
  }

  public static AccountMainScreenViewModel_Factory create(
      Provider<GetUserUseCase> userUseCaseProvider, Provider<PointsUseCase> pointsUseCaseProvider,
      Provider<EnvironmentManager> environmentManagerProvider) {
    return new AccountMainScreenViewModel_Factory(userUseCaseProvider, pointsUseCaseProvider, environmentManagerProvider);
  }

  public static AccountMainScreenViewModel newInstance(GetUserUseCase userUseCase,
      PointsUseCase pointsUseCase, EnvironmentManager environmentManager) {
    return new AccountMainScreenViewModel(userUseCase, pointsUseCase, environmentManager);
  }
}
