/*
 * Builds HomeRepository objects from four collaborators, each held behind a Provider: a remote
 * data source, an error parser, a cache manager and a network event bus. get() resolves all four
 * and passes them, in that order, to newInstance, which calls the HomeRepository constructor.
 * Arguments are positional, so this order must match the constructor's parameters. ScopeMetadata
 * records the Singleton scope, while get() itself returns a fresh repository on each call.
 */
package com.selroren.feature.home.repository;

import com.selroren.core.network.cache.CacheManager;
import com.selroren.core.network.error.ErrorParser;
import com.selroren.core.network.event.NetworkEventBus;
import com.selroren.feature.home.data.HomeRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class HomeRepository_Factory implements Factory<HomeRepository> {
    /**
     * Storing providers rather than values means each dependency is resolved only when get() runs,
     * not when the factory is built.
     */
    private final Provider<HomeRemoteDataSource> remoteDataSourceProvider;
    private final Provider<ErrorParser> errorParserProvider;
    private final Provider<CacheManager> cacheManagerProvider;
    private final Provider<NetworkEventBus> networkEventBusProvider;

    private HomeRepository_Factory(Provider<HomeRemoteDataSource> remoteDataSourceProvider, Provider<ErrorParser> errorParserProvider, Provider<CacheManager> cacheManagerProvider, Provider<NetworkEventBus> networkEventBusProvider) {
        this.remoteDataSourceProvider = remoteDataSourceProvider;
        this.errorParserProvider = errorParserProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.networkEventBusProvider = networkEventBusProvider;
    }

    @Override
    public HomeRepository get() {
        // Arguments are evaluated left to right, so the data source is resolved first and the
        // event bus last. A provider that throws stops the later providers from being asked.
        return newInstance(this.remoteDataSourceProvider.get(), this.errorParserProvider.get(), this.cacheManagerProvider.get(), this.networkEventBusProvider.get());
    }

    public static HomeRepository_Factory create(Provider<HomeRemoteDataSource> remoteDataSourceProvider, Provider<ErrorParser> errorParserProvider, Provider<CacheManager> cacheManagerProvider, Provider<NetworkEventBus> networkEventBusProvider) {
        return new HomeRepository_Factory(remoteDataSourceProvider, errorParserProvider, cacheManagerProvider, networkEventBusProvider);
    }

    public static HomeRepository newInstance(HomeRemoteDataSource remoteDataSource, ErrorParser errorParser, CacheManager cacheManager, NetworkEventBus networkEventBus) {
        return new HomeRepository(remoteDataSource, errorParser, cacheManager, networkEventBus);
    }
}
