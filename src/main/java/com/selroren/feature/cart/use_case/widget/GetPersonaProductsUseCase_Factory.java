/*
 * Builds GetPersonaProductsUseCase objects from a search repository and a widget mapper held
 * behind providers. Each get() call reads both providers and passes the values to newInstance(),
 * which calls the use case constructor, so every call yields a new use case. create() is the only
 * way to obtain a factory because the constructor is private.
 */
package com.selroren.feature.cart.use_case.widget;

import com.selroren.feature.plp.repository.SearchRepository;
import com.selroren.feature.user.mapper.WidgetMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetPersonaProductsUseCase_Factory implements Factory<GetPersonaProductsUseCase> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<WidgetMapper> widgetMapperProvider;

  private GetPersonaProductsUseCase_Factory(Provider<SearchRepository> searchRepositoryProvider,
      Provider<WidgetMapper> widgetMapperProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.widgetMapperProvider = widgetMapperProvider;
  }

  @Override
  public GetPersonaProductsUseCase get() {
    // Java evaluates the arguments left to right, so the repository provider runs before the
    // mapper provider, and an exception from either means no use case is built.
    return newInstance(searchRepositoryProvider.get(), widgetMapperProvider.get());
  }

  public static GetPersonaProductsUseCase_Factory create(
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<WidgetMapper> widgetMapperProvider) {
    return new GetPersonaProductsUseCase_Factory(searchRepositoryProvider, widgetMapperProvider);
  }

  public static GetPersonaProductsUseCase newInstance(SearchRepository searchRepository,
      WidgetMapper widgetMapper) {
    return new GetPersonaProductsUseCase(searchRepository, widgetMapper);
  }
}
