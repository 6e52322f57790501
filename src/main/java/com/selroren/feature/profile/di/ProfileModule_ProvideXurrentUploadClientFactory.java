/*
 * Supplies the OkHttpClient returned by ProfileModule.INSTANCE.provideXurrentUploadClient. It has
 * no dependencies, so a single stateless factory is shared through InstanceHolder.
 */
package com.selroren.feature.profile.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileModule_ProvideXurrentUploadClientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    // Each get calls the module method again. Any reuse of one client across calls depends on the
    // module or on component scoping, not on this factory.
    return provideXurrentUploadClient();
  }

  public static ProfileModule_ProvideXurrentUploadClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideXurrentUploadClient() {
    // Rejects a null client with NullPointerException.
    return Preconditions.checkNotNullFromProvides(ProfileModule.INSTANCE.provideXurrentUploadClient());
  }

  public static final class InstanceHolder {
    static final ProfileModule_ProvideXurrentUploadClientFactory INSTANCE = new ProfileModule_ProvideXurrentUploadClientFactory();

    private InstanceHolder() {
    }
  }
}
