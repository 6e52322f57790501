/*
 * Builds NotificationClickProcessor objects from an extractor and a sender. The factory stores one
 * provider for NotificationDataExtractor and one for NotificationDataSender. Each get() draws one
 * object from each provider and passes both to newInstance, which calls the two-argument
 * constructor. create bundles the two providers into a new factory, and newInstance serves callers
 * that already hold both objects.
 */
package com.belritix.features.notification.domain.helpers;

import com.belritix.features.notification.domain.data.NotificationDataExtractor;
import com.belritix.features.notification.domain.data.NotificationDataSender;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NotificationClickProcessor_Factory implements Factory<NotificationClickProcessor> {
  private final Provider<NotificationDataExtractor> dataExtractorProvider;

  private final Provider<NotificationDataSender> dataSenderProvider;

  public NotificationClickProcessor_Factory(
      Provider<NotificationDataExtractor> dataExtractorProvider,
      Provider<NotificationDataSender> dataSenderProvider) {
    this.dataExtractorProvider = dataExtractorProvider;
    this.dataSenderProvider = dataSenderProvider;
  }

  @Override
  public NotificationClickProcessor get() {
    // Java evaluates arguments left to right, so the extractor provider is always asked before the
    // sender provider. If a provider throws, no processor is built, and when the extractor
    // provider fails the sender provider is never called.
    return newInstance(dataExtractorProvider.get(), dataSenderProvider.get());
  }

  public static NotificationClickProcessor_Factory create(
      Provider<NotificationDataExtractor> dataExtractorProvider,
      Provider<NotificationDataSender> dataSenderProvider) {
    return new NotificationClickProcessor_Factory(dataExtractorProvider, dataSenderProvider);
  }

  // The parameter order must match the NotificationClickProcessor constructor: extractor first,
  // then sender.
  public static NotificationClickProcessor newInstance(NotificationDataExtractor dataExtractor,
      NotificationDataSender dataSender) {
    return new NotificationClickProcessor(dataExtractor, dataSender);
  }
}
