/*
 * Supplies HomeApi instances by asking the shared HomeModule.INSTANCE to build one from a
 * RetrofitFactory. get() resolves the RetrofitFactory provider and passes it to provideHomeApi,
 * which rejects a null result from the module before returning it. ScopeMetadata is empty, so
 * nothing in this class keeps one HomeApi across calls: each get() produces a separately built
 * instance.
 */
package com.selroren.feature.home.di;

import com.selroren.core.network.factory.RetrofitFactory;
import com.selroren.feature.home.api.HomeApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HomeModule_ProvideHomeApiFactory implements Factory<HomeApi> {
    private final Provider<RetrofitFactory> retrofitFactoryProvider;

    private HomeModule_ProvideHomeApiFactory(Provider<RetrofitFactory> retrofitFactoryProvider) {
        this.retrofitFactoryProvider = retrofitFactoryProvider;
    }

    @Override
    public HomeApi get() {
        return provideHomeApi(this.retrofitFactoryProvider.get());
    }

    public static HomeModule_ProvideHomeApiFactory create(Provider<RetrofitFactory> retrofitFactoryProvider) {
        return new HomeModule_ProvideHomeApiFactory(retrofitFactoryProvider);
    }

    public static HomeApi provideHomeApi(RetrofitFactory retrofitFactory) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so callers of this factory never receive a null HomeApi.
        return Preconditions.checkNotNullFromProvides(HomeModule.INSTANCE.provideHomeApi(retrofitFactory));
    }
}
