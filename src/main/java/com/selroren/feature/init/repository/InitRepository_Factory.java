/*
 * Builds InitRepository objects from an InitApi, an error parser, a cache manager and a network
 * event bus, each held behind a Provider. Unlike the towns and home repositories, it takes the API
 * interface directly rather than a remote data source. get() resolves the four providers and
 * passes the results positionally to newInstance, which calls the InitRepository constructor.
 * ScopeMetadata records the Singleton scope, but the factory itself keeps no instance and builds a
 * new repository on each call.
 */
package com.selroren.feature.init.repository;

import com.selroren.core.network.cache.CacheManager;
import com.selroren.core.network.error.ErrorParser;
import com.selroren.core.network.event.NetworkEventBus;
import com.selroren.feature.init.api.InitApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class InitRepository_Factory implements Factory<InitRepository> {
    /**
     * Storing providers defers every lookup to get(), so building the factory does not resolve any
     * dependency.
     */
    private final Provider<InitApi> initApiProvider;
    private final Provider<ErrorParser> errorParserProvider;
    private final Provider<CacheManager> cacheManagerProvider;
    private final Provider<NetworkEventBus> networkEventBusProvider;

    private InitRepository_Factory(Provider<InitApi> initApiProvider, Provider<ErrorParser> errorParserProvider, Provider<CacheManager> cacheManagerProvider, Provider<NetworkEventBus> networkEventBusProvider) {
        this.initApiProvider = initApiProvider;
        this.errorParserProvider = errorParserProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.networkEventBusProvider = networkEventBusProvider;
    }

    @Override
    public InitRepository get() {
        // Providers are resolved left to right on each call. If one throws, the later ones are not
        // asked and no repository is built.
        return newInstance(this.initApiProvider.get(), this.errorParserProvider.get(), this.cacheManagerProvider.get(), this.networkEventBusProvider.get());
    }

    public static InitRepository_Factory create(Provider<InitApi> initApiProvider, Provider<ErrorParser> errorParserProvider, Provider<CacheManager> cacheManagerProvider, Provider<NetworkEventBus> networkEventBusProvider) {
        return new InitRepository_Factory(initApiProvider, errorParserProvider, cacheManagerProvider, networkEventBusProvider);
    }

    public static InitRepository newInstance(InitApi initApi, ErrorParser errorParser, CacheManager cacheManager, NetworkEventBus networkEventBus) {
        return new InitRepository(initApi, errorParser, cacheManager, networkEventBus);
    }
}
