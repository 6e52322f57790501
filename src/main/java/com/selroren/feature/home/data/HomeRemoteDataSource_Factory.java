/*
 * Builds HomeRemoteDataSource objects from a HomeApi that is supplied through a Provider. get()
 * resolves that provider and passes the result to newInstance, which calls the constructor. The
 * constructor is private, so create() is the only way to obtain the factory. No scope is recorded
 * in ScopeMetadata.
 */
package com.selroren.feature.home.data;

import com.selroren.feature.home.api.HomeApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HomeRemoteDataSource_Factory implements Factory<HomeRemoteDataSource> {
    private final Provider<HomeApi> apiProvider;

    private HomeRemoteDataSource_Factory(Provider<HomeApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public HomeRemoteDataSource get() {
        // The provider is asked again on every call, and each call builds a new data source.
        return newInstance(this.apiProvider.get());
    }

    public static HomeRemoteDataSource_Factory create(Provider<HomeApi> apiProvider) {
        return new HomeRemoteDataSource_Factory(apiProvider);
    }

    public static HomeRemoteDataSource newInstance(HomeApi api) {
        return new HomeRemoteDataSource(api);
    }
}
