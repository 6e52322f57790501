/*
 * Builds NewProfileRepository objects for Dagger from five dependency providers, which is one more
 * than the collections repository takes: a session manager. create stores the providers, get pulls
 * a value from each and hands them to newInstance, and newInstance invokes the constructor. Each
 * get call queries the providers again and yields a new repository, while any sharing of the
 * dependencies is decided by the providers themselves.
 */
package com.selroren.feature.profile.repository;

import com.selroren.core.network.cache.CacheManager;
import com.selroren.core.network.error.ErrorParser;
import com.selroren.core.network.event.NetworkEventBus;
import com.selroren.core.network.session.SessionManager;
import com.selroren.feature.profile.data.ProfileRemoteDataSource;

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
public final class NewProfileRepository_Factory implements Factory<NewProfileRepository> {
  private final Provider<ProfileRemoteDataSource> remoteDataSourceProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ErrorParser> errorParserProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<NetworkEventBus> networkEventBusProvider;

  // Private, so create is the only way to obtain a factory. The five providers are kept exactly as
  // passed, without checks.
  private NewProfileRepository_Factory(
      Provider<ProfileRemoteDataSource> remoteDataSourceProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<ErrorParser> errorParserProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<NetworkEventBus> networkEventBusProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.errorParserProvider = errorParserProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.networkEventBusProvider = networkEventBusProvider;
  }

  @Override
  public NewProfileRepository get() {
    // The providers are asked left to right in field order. An exception from any of them stops
    // the call before the repository constructor runs.
    return newInstance(remoteDataSourceProvider.get(), sessionManagerProvider.get(), errorParserProvider.get(), cacheManagerProvider.get(), networkEventBusProvider.get());
  }

  public static NewProfileRepository_Factory create(
      Provider<ProfileRemoteDataSource> remoteDataSourceProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<ErrorParser> errorParserProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<NetworkEventBus> networkEventBusProvider) {
    return new NewProfileRepository_Factory(remoteDataSourceProvider, sessionManagerProvider, errorParserProvider, cacheManagerProvider, networkEventBusProvider);
  }

  // Lets callers build a repository from values they already hold. The parameter order, with the
  // session manager second, must stay aligned with get and with the constructor.
  public static NewProfileRepository newInstance(ProfileRemoteDataSource remoteDataSource,
      SessionManager sessionManager, ErrorParser errorParser, CacheManager cacheManager,
      NetworkEventBus networkEventBus) {
    return new NewProfileRepository(remoteDataSource, sessionManager, errorParser, cacheManager, networkEventBus);
  }
}
