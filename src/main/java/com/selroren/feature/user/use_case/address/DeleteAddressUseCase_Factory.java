/*
 * Supplies DeleteAddressUseCase instances. create keeps an AddressRepository provider, and each
 * get call fetches a repository from it and passes it to newInstance, which always constructs a
 * fresh use case, so no instance is shared between calls.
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
public final class DeleteAddressUseCase_Factory implements Factory<DeleteAddressUseCase> {
  private final Provider<AddressRepository> repositoryProvider;

  private DeleteAddressUseCase_Factory(Provider<AddressRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteAddressUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static DeleteAddressUseCase_Factory create(Provider<AddressRepository> repositoryProvider) {
    return new DeleteAddressUseCase_Factory(repositoryProvider);
  }

  /**
   * Callers that already hold a repository can use this directly and skip the provider.
   */
  public static DeleteAddressUseCase newInstance(AddressRepository repository) {
    return new DeleteAddressUseCase(repository);
  }
}
