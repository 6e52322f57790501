/*
 * Creates AdvertisingRepositoryImpl objects for Dagger from an Android Context supplied by the
 * held provider.
 */
package com.belritix.sdk.data.repositories.advertising;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdvertisingRepositoryImpl_Factory implements Factory<AdvertisingRepositoryImpl> {
  private final Provider<Context> contextProvider;

  public AdvertisingRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AdvertisingRepositoryImpl get() {
    // The Context is requested on every call, and each call constructs a new repository. Which
    // Context arrives is decided by the provider's binding.
    return newInstance(contextProvider.get());
  }

  public static AdvertisingRepositoryImpl_Factory create(Provider<Context> contextProvider) {
    return new AdvertisingRepositoryImpl_Factory(contextProvider);
  }

  public static AdvertisingRepositoryImpl newInstance(Context context) {
    return new AdvertisingRepositoryImpl(context);
  }
}
