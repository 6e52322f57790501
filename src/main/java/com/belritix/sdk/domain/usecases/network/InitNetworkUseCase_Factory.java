/*
 * Builds InitNetworkUseCase objects for Dagger from a provider of NetworkRepository. create()
 * wraps the provider in a new factory; each get() pulls a repository from it and passes it to
 * newInstance(), which invokes the constructor.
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
public final class InitNetworkUseCase_Factory implements Factory<InitNetworkUseCase> {
  // Queried on each get(), so this provider decides whether separate use-case objects end up with
  // one shared repository.
  private final Provider<NetworkRepository> networkRepositoryProvider;

  public InitNetworkUseCase_Factory(Provider<NetworkRepository> networkRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  // The empty scope metadata means a new use case is built on each call.
  @Override
  public InitNetworkUseCase get() {
    return newInstance(networkRepositoryProvider.get());
  }

  public static InitNetworkUseCase_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new InitNetworkUseCase_Factory(networkRepositoryProvider);
  }

  // Direct construction from a repository the caller already holds.
  public static InitNetworkUseCase newInstance(NetworkRepository networkRepository) {
    return new InitNetworkUseCase(networkRepository);
  }
}
