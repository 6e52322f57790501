/*
 * Dagger factory for SignalSightRepository, which needs an application Context and a
 * SignalSightApi. The qualifier metadata records the ApplicationContext and Named qualifiers used
 * on these bindings. create only stores the two providers, and neither is called until get() runs.
 * newInstance can also build a repository directly from a context and API the caller already
 * holds.
 */
package com.selroren.core.analytics.signalsight.repository;

import android.content.Context;

import com.selroren.core.network.analytics.SignalSightApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "javax.inject.Named"
})
@DaggerGenerated
public final class SignalSightRepository_Factory implements Factory<SignalSightRepository> {
  private final Provider<Context> appContextProvider;

  private final Provider<SignalSightApi> apiProvider;

  private SignalSightRepository_Factory(Provider<Context> appContextProvider,
      Provider<SignalSightApi> apiProvider) {
    this.appContextProvider = appContextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public SignalSightRepository get() {
    // The context is resolved before the API on every call, and neither result is cached by this
    // factory.
    return newInstance(appContextProvider.get(), apiProvider.get());
  }

  public static SignalSightRepository_Factory create(Provider<Context> appContextProvider,
      Provider<SignalSightApi> apiProvider) {
    return new SignalSightRepository_Factory(appContextProvider, apiProvider);
  }

  public static SignalSightRepository newInstance(Context appContext, SignalSightApi api) {
    return new SignalSightRepository(appContext, api);
  }
}
