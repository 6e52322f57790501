/*
 * Supplies RemoteConfigProvider from RemoteConfigModule with no inputs. The same type is the
 * second input of the network debug notification config factory. create returns a shared stateless
 * instance from InstanceHolder.
 */
package com.selroren.app.di.module;

import com.selroren.core.managers.config.RemoteConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RemoteConfigModule_ProvideRemoteConfigProviderFactory implements Factory<RemoteConfigProvider> {
  @Override
  public RemoteConfigProvider get() {
    // Every get() calls the module again. Any caching belongs to the module or the component.
    return provideRemoteConfigProvider();
  }

  public static RemoteConfigModule_ProvideRemoteConfigProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RemoteConfigProvider provideRemoteConfigProvider() {
    // A null result raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(RemoteConfigModule.INSTANCE.provideRemoteConfigProvider());
  }

  public static final class InstanceHolder {
    static final RemoteConfigModule_ProvideRemoteConfigProviderFactory INSTANCE = new RemoteConfigModule_ProvideRemoteConfigProviderFactory();

    private InstanceHolder() {}
  }
}
