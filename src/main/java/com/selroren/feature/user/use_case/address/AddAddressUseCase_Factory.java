/*
 * Supplies AddAddressUseCase instances for dependency injection. create stores a provider of
 * AddressRepository, and each get call pulls a repository from it and hands it to newInstance,
 * which builds a new use case each time.
 */
package com.selroren.feature.user.use_case.address;

import com.selroren.feature.user.repository.AddressRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddAddressUseCase_Factory implements Factory<AddAddressUseCase> {
  private final Provider<AddressRepository> repositoryProvider;

  private AddAddressUseCase_Factory(Provider<AddressRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddAddressUseCase get() {
    // The repository is fetched here, not in create, so it is resolved only when a use case is
    // requested.
    return newInstance(repositoryProvider.get());
  }

  public static AddAddressUseCase_Factory create(Provider<AddressRepository> repositoryProvider) {
    return new AddAddressUseCase_Factory(repositoryProvider);
  }

  public static AddAddressUseCase newInstance(AddressRepository repository) {
    return new AddAddressUseCase(repository);
  }
}
