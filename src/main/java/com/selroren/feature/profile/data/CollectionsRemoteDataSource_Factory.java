/*
 * Dagger factory that builds a CollectionsRemoteDataSource from a provided CollectionsApi. create
 * wraps the provider. get resolves the API from that provider on each call and passes it to
 * newInstance, which constructs a fresh data source every time, so this factory caches nothing
 * itself.
 */
package com.selroren.feature.profile.data;

import com.selroren.feature.profile.api.CollectionsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CollectionsRemoteDataSource_Factory implements Factory<CollectionsRemoteDataSource> {
    private final Provider<CollectionsApi> apiProvider;

    /**
     * Private, so create is the only way to obtain a factory.
     */
    private CollectionsRemoteDataSource_Factory(Provider<CollectionsApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public CollectionsRemoteDataSource get() {
        return newInstance(this.apiProvider.get());
    }

    public static CollectionsRemoteDataSource_Factory create(Provider<CollectionsApi> apiProvider) {
        return new CollectionsRemoteDataSource_Factory(apiProvider);
    }

    public static CollectionsRemoteDataSource newInstance(CollectionsApi api) {
        return new CollectionsRemoteDataSource(api);
    }
}
