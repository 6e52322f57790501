package com.selroren.core.analytics.signalsight.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.Interceptor;

/**
 * Provides the OkHttp Interceptor that SignalSightModule declares for its client. get() forwards
 * to the static provideSignalSightAuthInterceptor(), which asks the module's INSTANCE for the
 * interceptor and rejects null. create() returns one shared factory from InstanceHolder, since
 * nothing needs storing. The interceptor it yields is what
 * SignalSightModule_ProvideSignalSightOkHttpClientFactory expects as its input.
 */
@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("javax.inject.Singleton")
public final class SignalSightModule_ProvideSignalSightAuthInterceptorFactory implements Factory<Interceptor> {
  @Override
  public Interceptor get() {
    return provideSignalSightAuthInterceptor();
  }

  public static SignalSightModule_ProvideSignalSightAuthInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Interceptor provideSignalSightAuthInterceptor() {
    // A null interceptor makes checkNotNullFromProvides throw right away instead of passing null
    // on to the client builder.
    return Preconditions.checkNotNullFromProvides(SignalSightModule.INSTANCE.provideSignalSightAuthInterceptor());
  }

  /**
   * The holder's INSTANCE is created only when create() is first called.
   */
  public static final class InstanceHolder {
    static final SignalSightModule_ProvideSignalSightAuthInterceptorFactory INSTANCE = new SignalSightModule_ProvideSignalSightAuthInterceptorFactory();

    private InstanceHolder() {}
  }
}
