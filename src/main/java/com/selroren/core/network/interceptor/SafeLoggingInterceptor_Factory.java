/*
 * Creates SafeLoggingInterceptor objects, which take no constructor arguments, so the factory has
 * no fields and create hands back one shared instance.
 */
package com.selroren.core.network.interceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SafeLoggingInterceptor_Factory implements Factory<SafeLoggingInterceptor> {
  @Override
  public SafeLoggingInterceptor get() {
    return newInstance();
  }

  public static SafeLoggingInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each call builds a separate SafeLoggingInterceptor; only the factory is shared, not what it
   * produces.
   */
  public static SafeLoggingInterceptor newInstance() {
    return new SafeLoggingInterceptor();
  }

  public static final class InstanceHolder {
    static final SafeLoggingInterceptor_Factory INSTANCE = new SafeLoggingInterceptor_Factory();

    private InstanceHolder() {}
  }
}
