/*
 * Dagger factory for NotificationsViewModel. create stores the use-case provider, and each get
 * call pulls a use case from it and builds a new view model through newInstance, so this class
 * caches no instance.
 */
package com.selroren.app.ui.profile.notifications;

import com.selroren.app.domain.use_case.user.NotificationsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationsViewModel_Factory implements Factory<NotificationsViewModel> {
  private final Provider<NotificationsUseCase> useCaseProvider;

  private NotificationsViewModel_Factory(Provider<NotificationsUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public NotificationsViewModel get() {
    return newInstance(useCaseProvider.get());
  }

  public static NotificationsViewModel_Factory create(
      Provider<NotificationsUseCase> useCaseProvider) {
    return new NotificationsViewModel_Factory(useCaseProvider);
  }

  /**
   * Static entry that skips the provider, letting a caller build the view model from a use case it
   * already holds.
   */
  public static NotificationsViewModel newInstance(NotificationsUseCase useCase) {
    return new NotificationsViewModel(useCase);
  }
}
