/*
 * Supplies TownsApi by asking InitModule.INSTANCE to build one from a RetrofitFactory held behind
 * a Provider. get() resolves the provider and passes the result to provideTownsApi, which refuses
 * a null from the module. ScopeMetadata is empty, so no scope is recorded, and each get() yields a
 * separately built TownsApi.
 */
package com.selroren.feature.init.di;

import com.selroren.core.network.factory.RetrofitFactory;
import com.selroren.feature.init.api.TownsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class InitModule_ProvideTownsApiFactory implements Factory<TownsApi> {
    private final Provider<RetrofitFactory> retrofitFactoryProvider;

    private InitModule_ProvideTownsApiFactory(Provider<RetrofitFactory> retrofitFactoryProvider) {
        this.retrofitFactoryProvider = retrofitFactoryProvider;
    }

    @Override
    public TownsApi get() {
        return provideTownsApi(this.retrofitFactoryProvider.get());
    }

    public static InitModule_ProvideTownsApiFactory create(Provider<RetrofitFactory> retrofitFactoryProvider) {
        return new InitModule_ProvideTownsApiFactory(retrofitFactoryProvider);
    }

    public static TownsApi provideTownsApi(RetrofitFactory retrofitFactory) {
        // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
        // a TownsApi from here is never null.
        return Preconditions.checkNotNullFromProvides(InitModule.INSTANCE.provideTownsApi(retrofitFactory));
    }
}
