/*
 * Supplies NotificationHandler objects to Dagger, holding one provider for the source-update use
 * case and one for the click processor. get() resolves both providers at call time and hands the
 * results to newInstance, which calls the handler's constructor, so each call yields a new
 * handler. create() and the public constructor are interchangeable ways to build the factory.
 */
package com.belritix.handlers.notifications;

import com.belritix.features.notification.domain.helpers.NotificationClickProcessor;
import com.belritix.sdk.domain.usecases.notification.UpdateNotificationSourceUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationHandler_Factory implements Factory<NotificationHandler> {
  private final Provider<UpdateNotificationSourceUseCase> updateSourceUseCaseProvider;

  private final Provider<NotificationClickProcessor> notificationClickProcessorProvider;

  public NotificationHandler_Factory(
      Provider<UpdateNotificationSourceUseCase> updateSourceUseCaseProvider,
      Provider<NotificationClickProcessor> notificationClickProcessorProvider) {
    this.updateSourceUseCaseProvider = updateSourceUseCaseProvider;
    this.notificationClickProcessorProvider = notificationClickProcessorProvider;
  }

  @Override
  public NotificationHandler get() {
    // The update-source provider is resolved before the click-processor provider, in constructor
    // parameter order. A failure in the first means the second is never asked.
    return newInstance(updateSourceUseCaseProvider.get(), notificationClickProcessorProvider.get());
  }

  public static NotificationHandler_Factory create(
      Provider<UpdateNotificationSourceUseCase> updateSourceUseCaseProvider,
      Provider<NotificationClickProcessor> notificationClickProcessorProvider) {
    return new NotificationHandler_Factory(updateSourceUseCaseProvider, notificationClickProcessorProvider);
  }

  /**
   * Can be called directly with ready instances, bypassing both providers.
   */
  public static NotificationHandler newInstance(UpdateNotificationSourceUseCase updateSourceUseCase,
      NotificationClickProcessor notificationClickProcessor) {
    return new NotificationHandler(updateSourceUseCase, notificationClickProcessor);
  }
}
