/*
 * Turns SdkModule.provideNotificationDataExtractor into a Dagger factory that needs nothing but
 * the module. get delegates to the static method each time, and caching is left to the component.
 */
package com.belritix.di;

import com.belritix.features.notification.domain.data.NotificationDataExtractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SdkModule_ProvideNotificationDataExtractorFactory implements Factory<NotificationDataExtractor> {
  private final SdkModule module;

  public SdkModule_ProvideNotificationDataExtractorFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public NotificationDataExtractor get() {
    return provideNotificationDataExtractor(module);
  }

  public static SdkModule_ProvideNotificationDataExtractorFactory create(SdkModule module) {
    return new SdkModule_ProvideNotificationDataExtractorFactory(module);
  }

  public static NotificationDataExtractor provideNotificationDataExtractor(SdkModule instance) {
    // Throws NullPointerException if the module returns null, so consumers never receive a null
    // extractor.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationDataExtractor());
  }
}
