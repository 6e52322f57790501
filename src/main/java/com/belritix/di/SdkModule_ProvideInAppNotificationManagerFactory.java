/*
 * Supplies an InAppNotificationManager from SdkModule for a Context taken from a provider. The
 * static method lets code that already has a Context call the module without building a factory.
 */
package com.belritix.di;

import android.content.Context;

import com.belritix.api.managers.InAppNotificationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SdkModule_ProvideInAppNotificationManagerFactory implements Factory<InAppNotificationManager> {
  private final SdkModule module;

  private final Provider<Context> contextProvider;

  public SdkModule_ProvideInAppNotificationManagerFactory(SdkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public InAppNotificationManager get() {
    // Nothing is cached here: each get asks for the context and calls the module again, and only
    // the component's DoubleCheck wrapper makes the manager single.
    return provideInAppNotificationManager(module, contextProvider.get());
  }

  public static SdkModule_ProvideInAppNotificationManagerFactory create(SdkModule module,
      Provider<Context> contextProvider) {
    return new SdkModule_ProvideInAppNotificationManagerFactory(module, contextProvider);
  }

  public static InAppNotificationManager provideInAppNotificationManager(SdkModule instance,
      Context context) {
    // A null return from the module becomes a NullPointerException here, rather than a null
    // manager.
    return Preconditions.checkNotNullFromProvides(instance.provideInAppNotificationManager(context));
  }
}
