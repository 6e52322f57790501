/*
 * Supplies SocialLoginConfigProvider from RemoteConfigModule, which needs no dependencies. create
 * returns the single shared factory kept in InstanceHolder, and get routes through the static
 * provideSocialLoginConfigProvider.
 */
package com.selroren.app.di.module;

import com.selroren.core.managers.config.SocialLoginConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RemoteConfigModule_ProvideSocialLoginConfigProviderFactory implements Factory<SocialLoginConfigProvider> {
  @Override
  public SocialLoginConfigProvider get() {
    return provideSocialLoginConfigProvider();
  }

  public static RemoteConfigModule_ProvideSocialLoginConfigProviderFactory create() {
    // The holder class is initialized lazily and once, so the shared instance is created on the
    // first create call and reused after that.
    return InstanceHolder.INSTANCE;
  }

  public static SocialLoginConfigProvider provideSocialLoginConfigProvider() {
    // A null from the module throws a NullPointerException before it can be injected.
    return Preconditions.checkNotNullFromProvides(RemoteConfigModule.INSTANCE.provideSocialLoginConfigProvider());
  }

  public static final class InstanceHolder {
    static final RemoteConfigModule_ProvideSocialLoginConfigProviderFactory INSTANCE = new RemoteConfigModule_ProvideSocialLoginConfigProviderFactory();

    private InstanceHolder() {}
  }
}
