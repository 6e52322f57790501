/*
 * Supplies InitApi by asking InitModule.INSTANCE to build one from a RetrofitFactory taken from a
 * Provider. get() resolves that provider and routes the result through provideInitApi, which
 * rejects a null from the module. Unlike the TownsApi factory, this class records the Singleton
 * scope in ScopeMetadata. Even so, it caches nothing itself and builds a new InitApi on each call.
 */
package com.selroren.feature.init.di;

import com.selroren.core.network.factory.RetrofitFactory;
import com.selroren.feature.init.api.InitApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class InitModule_ProvideInitApiFactory implements Factory<InitApi> {
    private final Provider<RetrofitFactory> retrofitFactoryProvider;

    private InitModule_ProvideInitApiFactory(Provider<RetrofitFactory> retrofitFactoryProvider) {
        this.retrofitFactoryProvider = retrofitFactoryProvider;
    }

    @Override
    public InitApi get() {
        return provideInitApi(this.retrofitFactoryProvider.get());
    }

    public static InitModule_ProvideInitApiFactory create(Provider<RetrofitFactory> retrofitFactoryProvider) {
        return new InitModule_ProvideInitApiFactory(retrofitFactoryProvider);
    }

    public static InitApi provideInitApi(RetrofitFactory retrofitFactory) {
        // If the module method returns null, checkNotNullFromProvides throws a
        // NullPointerException instead of returning.
        return Preconditions.checkNotNullFromProvides(InitModule.INSTANCE.provideInitApi(retrofitFactory));
    }
}
