/*
 * Builds AddTaskToQueueUseCase objects for Dagger from a provider of NetworkRepository. create()
 * wraps the provider in a new factory; each get() takes a repository from the provider and passes
 * it to newInstance(), which calls the constructor.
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
public final class AddTaskToQueueUseCase_Factory implements Factory<AddTaskToQueueUseCase> {
  // Consulted on every get(), so this provider determines whether use-case objects share one
  // repository.
  private final Provider<NetworkRepository> networkRepositoryProvider;

  public AddTaskToQueueUseCase_Factory(Provider<NetworkRepository> networkRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  // No scope is declared, so each call yields a new use-case object.
  @Override
  public AddTaskToQueueUseCase get() {
    return newInstance(networkRepositoryProvider.get());
  }

  public static AddTaskToQueueUseCase_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new AddTaskToQueueUseCase_Factory(networkRepositoryProvider);
  }

  // Builds the use case straight from a repository the caller already holds.
  public static AddTaskToQueueUseCase newInstance(NetworkRepository networkRepository) {
    return new AddTaskToQueueUseCase(networkRepository);
  }
}
