/*
 * Creates UrlSanitizingInterceptor objects with no dependencies; since the factory holds no state,
 * create returns one shared factory kept in InstanceHolder.
 */
package com.selroren.core.network.interceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UrlSanitizingInterceptor_Factory implements Factory<UrlSanitizingInterceptor> {
  @Override
  public UrlSanitizingInterceptor get() {
    return newInstance();
  }

  public static UrlSanitizingInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UrlSanitizingInterceptor newInstance() {
    return new UrlSanitizingInterceptor();
  }

  /**
   * Holder class initialized by the JVM on first access of INSTANCE, so the shared factory exists
   * only once something calls create.
   */
  public static final class InstanceHolder {
    static final UrlSanitizingInterceptor_Factory INSTANCE = new UrlSanitizingInterceptor_Factory();

    private InstanceHolder() {}
  }
}
