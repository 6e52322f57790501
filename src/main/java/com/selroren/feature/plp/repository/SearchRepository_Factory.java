/*
 * Assembles SearchRepository for Dagger from five dependencies: the search and persona APIs, an
 * error parser, a cache manager and a network event bus. create records one Provider per
 * dependency. get resolves all five and passes them to newInstance, whose argument order must
 * match the SearchRepository constructor.
 */
package com.selroren.feature.plp.repository;

import com.selroren.core.network.cache.CacheManager;
import com.selroren.core.network.error.ErrorParser;
import com.selroren.core.network.event.NetworkEventBus;
import com.selroren.feature.plp.api.PersonaApi;
import com.selroren.feature.plp.api.SearchApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is recorded only as metadata, and get below still constructs a new
 * repository on every call. Single-instance reuse must therefore come from whatever holds this
 * factory, not from this class.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SearchRepository_Factory implements Factory<SearchRepository> {
  private final Provider<SearchApi> searchApiProvider;

  private final Provider<PersonaApi> personaApiProvider;

  private final Provider<ErrorParser> errorParserProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<NetworkEventBus> networkEventBusProvider;

  private SearchRepository_Factory(Provider<SearchApi> searchApiProvider,
      Provider<PersonaApi> personaApiProvider, Provider<ErrorParser> errorParserProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<NetworkEventBus> networkEventBusProvider) {
    this.searchApiProvider = searchApiProvider;
    this.personaApiProvider = personaApiProvider;
    this.errorParserProvider = errorParserProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.networkEventBusProvider = networkEventBusProvider;
  }

  @Override
  public SearchRepository get() {
    // Java evaluates these arguments left to right in constructor order, so if any supplier
    // throws, the exception propagates before the constructor runs.
    return newInstance(searchApiProvider.get(), personaApiProvider.get(), errorParserProvider.get(), cacheManagerProvider.get(), networkEventBusProvider.get());
  }

  public static SearchRepository_Factory create(Provider<SearchApi> searchApiProvider,
      Provider<PersonaApi> personaApiProvider, Provider<ErrorParser> errorParserProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<NetworkEventBus> networkEventBusProvider) {
    return new SearchRepository_Factory(searchApiProvider, personaApiProvider, errorParserProvider, cacheManagerProvider, networkEventBusProvider);
  }

  // Lets code that already holds the five objects build a repository without going through
  // Providers.
  public static SearchRepository newInstance(SearchApi searchApi, PersonaApi personaApi,
      ErrorParser errorParser, CacheManager cacheManager, NetworkEventBus networkEventBus) {
    return new SearchRepository(searchApi, personaApi, errorParser, cacheManager, networkEventBus);
  }
}
