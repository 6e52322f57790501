/*
 * Builds ErrorParser instances from a Gson supplied by a provider; get reads the provider anew on
 * each call and passes the result through newInstance, which callers can also use to build one
 * straight from a Gson.
 */
package com.selroren.core.network.error;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ErrorParser_Factory implements Factory<ErrorParser> {
  private final Provider<Gson> gsonProvider;

  private ErrorParser_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ErrorParser get() {
    return newInstance(gsonProvider.get());
  }

  public static ErrorParser_Factory create(Provider<Gson> gsonProvider) {
    return new ErrorParser_Factory(gsonProvider);
  }

  public static ErrorParser newInstance(Gson gson) {
    return new ErrorParser(gson);
  }
}
