/*
 * Supplies CouponsAndCampaignsUseCase instances. create wraps a UserRepository provider, get draws
 * a repository from it on each call, and newInstance builds a new use case from that repository,
 * keeping no cache.
 */
package com.selroren.feature.user.use_case.crm;

import com.selroren.feature.user.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CouponsAndCampaignsUseCase_Factory implements Factory<CouponsAndCampaignsUseCase> {
  /**
   * Held unresolved, and get calls it each time a use case is made, so use cases from one factory
   * share a repository only if the provider returns the same one.
   */
  private final Provider<UserRepository> repositoryProvider;

  private CouponsAndCampaignsUseCase_Factory(Provider<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CouponsAndCampaignsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static CouponsAndCampaignsUseCase_Factory create(
      Provider<UserRepository> repositoryProvider) {
    return new CouponsAndCampaignsUseCase_Factory(repositoryProvider);
  }

  public static CouponsAndCampaignsUseCase newInstance(UserRepository repository) {
    return new CouponsAndCampaignsUseCase(repository);
  }
}
