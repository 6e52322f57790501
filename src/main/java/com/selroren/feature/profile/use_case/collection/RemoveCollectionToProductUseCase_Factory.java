/*
 * Produces RemoveCollectionToProductUseCase objects for Dagger from a CollectionsRepository
 * provider and a LocaleProvider provider. create wraps both providers in a new factory, get
 * resolves them each time it is called, and newInstance hands the values to the constructor, so no
 * use case is reused between calls.
 */
package com.selroren.feature.profile.use_case.collection;

import com.selroren.core.managers.locale.LocaleProvider;
import com.selroren.feature.profile.repository.CollectionsRepository;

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
public final class RemoveCollectionToProductUseCase_Factory implements Factory<RemoveCollectionToProductUseCase> {
  private final Provider<CollectionsRepository> repositoryProvider;

  private final Provider<LocaleProvider> localeProvider;

  private RemoveCollectionToProductUseCase_Factory(
      Provider<CollectionsRepository> repositoryProvider,
      Provider<LocaleProvider> localeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public RemoveCollectionToProductUseCase get() {
    // The two providers are asked in argument order. Any exception they raise passes out of get
    // unchanged, since nothing here catches it.
    return newInstance(repositoryProvider.get(), localeProvider.get());
  }

  public static RemoveCollectionToProductUseCase_Factory create(
      Provider<CollectionsRepository> repositoryProvider,
      Provider<LocaleProvider> localeProvider) {
    return new RemoveCollectionToProductUseCase_Factory(repositoryProvider, localeProvider);
  }

  // Works without the factory when both dependencies are already at hand.
  public static RemoveCollectionToProductUseCase newInstance(CollectionsRepository repository,
      LocaleProvider localeProvider) {
    return new RemoveCollectionToProductUseCase(repository, localeProvider);
  }
}
