/*
 * Builds TownsRemoteDataSource objects from a TownsApi that is supplied through a Provider. get()
 * resolves the provider and passes the result to newInstance, which calls the constructor. The
 * constructor is private, so create() is the only way to get the factory. No scope is recorded in
 * ScopeMetadata.
 */
package com.selroren.feature.init.data;

import com.selroren.feature.init.api.TownsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TownsRemoteDataSource_Factory implements Factory<TownsRemoteDataSource> {
    private final Provider<TownsApi> apiProvider;

    private TownsRemoteDataSource_Factory(Provider<TownsApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public TownsRemoteDataSource get() {
        return newInstance(this.apiProvider.get());
    }

    public static TownsRemoteDataSource_Factory create(Provider<TownsApi> apiProvider) {
        return new TownsRemoteDataSource_Factory(apiProvider);
    }

    /**
     * This method works without any provider when a TownsApi is already at hand.
     */
    public static TownsRemoteDataSource newInstance(TownsApi api) {
        return new TownsRemoteDataSource(api);
    }
}
