/*
 * Builds ExecuteQueueTasksUseCase objects for Dagger from a provider of NetworkRepository.
 * create() stores the provider in a new factory, and each get() obtains a repository from it and
 * hands it to newInstance(), which runs the constructor.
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
public final class ExecuteQueueTasksUseCase_Factory implements Factory<ExecuteQueueTasksUseCase> {
  // Asked for a repository on every get(), so sharing between use-case objects is controlled by
  // this provider rather than by the factory.
  private final Provider<NetworkRepository> networkRepositoryProvider;

  public ExecuteQueueTasksUseCase_Factory(Provider<NetworkRepository> networkRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  // Without a declared scope, each call returns a separate use-case object.
  @Override
  public ExecuteQueueTasksUseCase get() {
    return newInstance(networkRepositoryProvider.get());
  }

  public static ExecuteQueueTasksUseCase_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new ExecuteQueueTasksUseCase_Factory(networkRepositoryProvider);
  }

  // Constructs the use case from a repository supplied by the caller, skipping the provider.
  public static ExecuteQueueTasksUseCase newInstance(NetworkRepository networkRepository) {
    return new ExecuteQueueTasksUseCase(networkRepository);
  }
}
