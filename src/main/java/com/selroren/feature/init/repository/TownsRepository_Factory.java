/*
 * Builds TownsRepository objects from a TownsRemoteDataSource, an error parser, a cache manager
 * and a network event bus, each held behind a Provider. get() resolves all four and passes them
 * positionally to newInstance, which calls the TownsRepository constructor, so the order here must
 * follow that constructor's parameter list. The constructor is private, so create() is the only
 * public way to get a factory. The Singleton entry in ScopeMetadata is metadata only, and this
 * class caches nothing.
 */
package com.selroren.feature.init.repository;

import com.selroren.core.network.cache.CacheManager;
import com.selroren.core.network.error.ErrorParser;
import com.selroren.core.network.event.NetworkEventBus;
import com.selroren.feature.init.data.TownsRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class TownsRepository_Factory implements Factory<TownsRepository> {
    /**
     * Keeping providers defers resolution to each get() call, so a provider that fails only
     * matters once a repository is actually requested.
     */
    private final Provider<TownsRemoteDataSource> remoteDataSourceProvider;
    private final Provider<ErrorParser> errorParserProvider;
    private final Provider<CacheManager> cacheManagerProvider;
    private final Provider<NetworkEventBus> networkEventBusProvider;

    private TownsRepository_Factory(Provider<TownsRemoteDataSource> remoteDataSourceProvider, Provider<ErrorParser> errorParserProvider, Provider<CacheManager> cacheManagerProvider, Provider<NetworkEventBus> networkEventBusProvider) {
        this.remoteDataSourceProvider = remoteDataSourceProvider;
        this.errorParserProvider = errorParserProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.networkEventBusProvider = networkEventBusProvider;
    }

    @Override
    public TownsRepository get() {
        // Evaluation is left to right: the data source is resolved first and the event bus last,
        // and each call yields a new repository.
        return newInstance(this.remoteDataSourceProvider.get(), this.errorParserProvider.get(), this.cacheManagerProvider.get(), this.networkEventBusProvider.get());
    }

    public static TownsRepository_Factory create(Provider<TownsRemoteDataSource> remoteDataSourceProvider, Provider<ErrorParser> errorParserProvider, Provider<CacheManager> cacheManagerProvider, Provider<NetworkEventBus> networkEventBusProvider) {
        return new TownsRepository_Factory(remoteDataSourceProvider, errorParserProvider, cacheManagerProvider, networkEventBusProvider);
    }

    public static TownsRepository newInstance(TownsRemoteDataSource remoteDataSource, ErrorParser errorParser, CacheManager cacheManager, NetworkEventBus networkEventBus) {
        return new TownsRepository(remoteDataSource, errorParser, cacheManager, networkEventBus);
    }
}
