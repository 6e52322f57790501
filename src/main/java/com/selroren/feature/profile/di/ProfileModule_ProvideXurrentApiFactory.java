/*
 * Builds the XurrentApi binding from an XurrentConfig. get resolves the config through the
 * provider passed to create and hands it to ProfileModule.INSTANCE.provideXurrentApi, which
 * produces the result.
 */
package com.selroren.feature.profile.di;

import com.selroren.feature.profile.bugreport.XurrentApi;
import com.selroren.feature.profile.bugreport.XurrentConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileModule_ProvideXurrentApiFactory implements Factory<XurrentApi> {
  private final Provider<XurrentConfig> configProvider;

  private ProfileModule_ProvideXurrentApiFactory(Provider<XurrentConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public XurrentApi get() {
    // The config is pulled on every call, so each XurrentApi is built from whatever the config
    // provider returns at that moment.
    return provideXurrentApi(configProvider.get());
  }

  public static ProfileModule_ProvideXurrentApiFactory create(
      Provider<XurrentConfig> configProvider) {
    return new ProfileModule_ProvideXurrentApiFactory(configProvider);
  }

  public static XurrentApi provideXurrentApi(XurrentConfig config) {
    // A null from the module aborts with NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(ProfileModule.INSTANCE.provideXurrentApi(config));
  }
}
