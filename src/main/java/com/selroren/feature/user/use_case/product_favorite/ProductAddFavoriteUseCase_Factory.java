/*
 * Supplies ProductAddFavoriteUseCase instances with two dependencies. create stores providers for
 * UserRepository and UserActionTracker, and get resolves both on every call and passes them to
 * newInstance, which builds a new use case each time. The argument order in newInstance matches
 * the use case constructor, with the repository first and the tracker second.
 */
package com.selroren.feature.user.use_case.product_favorite;

import com.selroren.core.ui.contracts.UserActionTracker;
import com.selroren.feature.user.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductAddFavoriteUseCase_Factory implements Factory<ProductAddFavoriteUseCase> {
  private final Provider<UserRepository> repositoryProvider;

  private final Provider<UserActionTracker> userActionTrackerProvider;

  private ProductAddFavoriteUseCase_Factory(Provider<UserRepository> repositoryProvider,
      Provider<UserActionTracker> userActionTrackerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userActionTrackerProvider = userActionTrackerProvider;
  }

  @Override
  public ProductAddFavoriteUseCase get() {
    // Java evaluates arguments left to right, so the repository provider is queried before the
    // tracker provider on each call.
    return newInstance(repositoryProvider.get(), userActionTrackerProvider.get());
  }

  public static ProductAddFavoriteUseCase_Factory create(
      Provider<UserRepository> repositoryProvider,
      Provider<UserActionTracker> userActionTrackerProvider) {
    return new ProductAddFavoriteUseCase_Factory(repositoryProvider, userActionTrackerProvider);
  }

  public static ProductAddFavoriteUseCase newInstance(UserRepository repository,
      UserActionTracker userActionTracker) {
    return new ProductAddFavoriteUseCase(repository, userActionTracker);
  }
}
