/*
 * Supplies the NotificationMapper by calling provideNotificationMapper on a held ModelsModule
 * instance. The mapper needs no other dependencies, so this factory holds no providers.
 */
package com.belritix.sdk.data.di;

import com.belritix.sdk.data.mappers.notification.NotificationMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ModelsModule_ProvideNotificationMapperFactory implements Factory<NotificationMapper> {
  /**
   * The module is an instance, not a companion, so it must be passed in, and every get() call uses
   * that same module object.
   */
  private final ModelsModule module;

  public ModelsModule_ProvideNotificationMapperFactory(ModelsModule module) {
    this.module = module;
  }

  @Override
  public NotificationMapper get() {
    return provideNotificationMapper(module);
  }

  public static ModelsModule_ProvideNotificationMapperFactory create(ModelsModule module) {
    return new ModelsModule_ProvideNotificationMapperFactory(module);
  }

  public static NotificationMapper provideNotificationMapper(ModelsModule instance) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationMapper());
  }
}
