/*
 * Builds SessionManager instances for a Dagger component from three providers: an application
 * Context, a CacheManager and Gson. The metadata puts the application-context qualifier on the
 * Context. create captures the providers, and get resolves all three on every call and passes them
 * to newInstance, which invokes the constructor directly.
 */
package com.selroren.core.network.session;

import android.content.Context;

import com.google.gson.Gson;
import com.selroren.core.network.cache.CacheManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class SessionManager_Factory implements Factory<SessionManager> {
  private final Provider<Context> contextProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<Gson> gsonProvider;

  private SessionManager_Factory(Provider<Context> contextProvider,
      Provider<CacheManager> cacheManagerProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SessionManager get() {
    // Each call yields a new SessionManager. Keeping one shared instance, as the recorded
    // singleton scope implies, is left to whatever holds this factory.
    return newInstance(contextProvider.get(), cacheManagerProvider.get(), gsonProvider.get());
  }

  public static SessionManager_Factory create(Provider<Context> contextProvider,
      Provider<CacheManager> cacheManagerProvider, Provider<Gson> gsonProvider) {
    return new SessionManager_Factory(contextProvider, cacheManagerProvider, gsonProvider);
  }

  public static SessionManager newInstance(Context context, CacheManager cacheManager, Gson gson) {
    return new SessionManager(context, cacheManager, gson);
  }
}
