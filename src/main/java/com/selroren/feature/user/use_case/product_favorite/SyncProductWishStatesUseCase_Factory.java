/*
 * Supplies SyncProductWishStatesUseCase instances. get takes a UserRepository from the provider
 * stored by create and passes it to newInstance, which creates a new use case on each call.
 */
package com.selroren.feature.user.use_case.product_favorite;

import com.selroren.feature.user.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SyncProductWishStatesUseCase_Factory implements Factory<SyncProductWishStatesUseCase> {
  private final Provider<UserRepository> repositoryProvider;

  private SyncProductWishStatesUseCase_Factory(Provider<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SyncProductWishStatesUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static SyncProductWishStatesUseCase_Factory create(
      Provider<UserRepository> repositoryProvider) {
    return new SyncProductWishStatesUseCase_Factory(repositoryProvider);
  }

  /**
   * Builds the use case from a repository the caller already has, bypassing the provider; get
   * routes through here too, so both paths construct it the same way.
   */
  public static SyncProductWishStatesUseCase newInstance(UserRepository repository) {
    return new SyncProductWishStatesUseCase(repository);
  }
}
