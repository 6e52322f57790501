/*
 * Supplies TownsUseCase to Dagger from a single repository provider. create wraps the provider,
 * and each get resolves the repository from it before building the use case through newInstance.
 */
package com.selroren.feature.init.use_case;

import com.selroren.feature.init.repository.TownsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TownsUseCase_Factory implements Factory<TownsUseCase> {
  private final Provider<TownsRepository> townsRepositoryProvider;

  private TownsUseCase_Factory(Provider<TownsRepository> townsRepositoryProvider) {
    this.townsRepositoryProvider = townsRepositoryProvider;
  }

  @Override
  public TownsUseCase get() {
    // The repository is fetched on every call, so the provider, not this factory, decides whether
    // instances are reused.
    return newInstance(townsRepositoryProvider.get());
  }

  public static TownsUseCase_Factory create(
      Provider<TownsRepository> townsRepositoryProvider) {
    return new TownsUseCase_Factory(townsRepositoryProvider);
  }

  // Static, so callers that already hold a repository can build the use case directly.
  public static TownsUseCase newInstance(TownsRepository townsRepository) {
    return new TownsUseCase(townsRepository);
  }
}
