/*
 * Supplies XurrentConfig from ProfileModule.INSTANCE.provideXurrentConfig, which takes no inputs.
 * Because of that the factory has no fields, and create hands out one shared instance.
 */
package com.selroren.feature.profile.di;

import com.selroren.feature.profile.bugreport.XurrentConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileModule_ProvideXurrentConfigFactory implements Factory<XurrentConfig> {
  @Override
  public XurrentConfig get() {
    return provideXurrentConfig();
  }

  public static ProfileModule_ProvideXurrentConfigFactory create() {
    // The nested InstanceHolder means the shared factory is built on the first call to create. The
    // JVM's class-initialisation rules make that creation happen once, even across threads.
    return InstanceHolder.INSTANCE;
  }

  public static XurrentConfig provideXurrentConfig() {
    // Null results from the module are rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(ProfileModule.INSTANCE.provideXurrentConfig());
  }

  public static final class InstanceHolder {
    static final ProfileModule_ProvideXurrentConfigFactory INSTANCE = new ProfileModule_ProvideXurrentConfigFactory();

    private InstanceHolder() {
    }
  }
}
