/*
 * Supplies UpdateAddressUseCase instances from a stored AddressRepository provider. get asks the
 * provider for a repository on each call and forwards it to newInstance, which creates a new use
 * case every time.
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
public final class UpdateAddressUseCase_Factory implements Factory<UpdateAddressUseCase> {
  private final Provider<AddressRepository> repositoryProvider;

  private UpdateAddressUseCase_Factory(Provider<AddressRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateAddressUseCase get() {
    // Whether calls share one repository depends on the provider's own scoping, not on this
    // factory.
    return newInstance(repositoryProvider.get());
  }

  public static UpdateAddressUseCase_Factory create(
      Provider<AddressRepository> repositoryProvider) {
    return new UpdateAddressUseCase_Factory(repositoryProvider);
  }

  public static UpdateAddressUseCase newInstance(AddressRepository repository) {
    return new UpdateAddressUseCase(repository);
  }
}
