/*
 * Supplies ProductRemoveFavoriteUseCase instances. create holds providers for UserRepository and
 * UserActionTracker, and each get call resolves both, repository first, and hands them to
 * newInstance, which constructs a new use case, so consecutive calls never return the same object.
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
public final class ProductRemoveFavoriteUseCase_Factory implements Factory<ProductRemoveFavoriteUseCase> {
  private final Provider<UserRepository> repositoryProvider;

  private final Provider<UserActionTracker> userActionTrackerProvider;

  /**
   * Private, so create is the only entry point; it passes both providers through without null
   * checks, so a null provider surfaces only later as a NullPointerException in get.
   */
  private ProductRemoveFavoriteUseCase_Factory(Provider<UserRepository> repositoryProvider,
      Provider<UserActionTracker> userActionTrackerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userActionTrackerProvider = userActionTrackerProvider;
  }

  @Override
  public ProductRemoveFavoriteUseCase get() {
    return newInstance(repositoryProvider.get(), userActionTrackerProvider.get());
  }

  public static ProductRemoveFavoriteUseCase_Factory create(
      Provider<UserRepository> repositoryProvider,
      Provider<UserActionTracker> userActionTrackerProvider) {
    return new ProductRemoveFavoriteUseCase_Factory(repositoryProvider, userActionTrackerProvider);
  }

  public static ProductRemoveFavoriteUseCase newInstance(UserRepository repository,
      UserActionTracker userActionTracker) {
    return new ProductRemoveFavoriteUseCase(repository, userActionTracker);
  }
}
