/*
 * Builds SendNetworkMethodUseCase objects for Dagger from a provider of NetworkRepository.
 * create() stores the provider in a new factory, and each get() obtains a repository from it and
 * hands it to newInstance(), which calls the constructor.
 */
package com.belritix.sdk.domain.usecases.network;

import com.belritix.sdk.domain.repositories.NetworkRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SendNetworkMethodUseCase_Factory implements Factory<SendNetworkMethodUseCase> {
  // Called once per get(), so this provider alone determines whether use-case objects receive the
  // same repository.
  private final Provider<NetworkRepository> networkRepositoryProvider;

  public SendNetworkMethodUseCase_Factory(Provider<NetworkRepository> networkRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  // No scope is declared, so repeated calls produce distinct use-case objects.
  @Override
  public SendNetworkMethodUseCase get() {
    return newInstance(networkRepositoryProvider.get());
  }

  public static SendNetworkMethodUseCase_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new SendNetworkMethodUseCase_Factory(networkRepositoryProvider);
  }

  // Builds the use case from an existing repository without consulting the provider.
  public static SendNetworkMethodUseCase newInstance(NetworkRepository networkRepository) {
    return new SendNetworkMethodUseCase(networkRepository);
  }
}
