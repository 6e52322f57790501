/*
 * Dagger factory for NewsSubscriptionViewModel, which needs a SendMailUseCase and an
 * EmailValidator. create stores one provider for each dependency. get pulls a value from both
 * providers on every call, and newInstance passes them to the constructor in that fixed order.
 */
package com.selroren.app.ui.more.screens.e_news;

import com.selroren.app.domain.use_case.user.SendMailUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewsSubscriptionViewModel_Factory implements Factory<NewsSubscriptionViewModel> {
  private final Provider<SendMailUseCase> sendMailUseCaseProvider;

  private final Provider<EmailValidator> emailValidatorProvider;

  private NewsSubscriptionViewModel_Factory(Provider<SendMailUseCase> sendMailUseCaseProvider,
      Provider<EmailValidator> emailValidatorProvider) {
    this.sendMailUseCaseProvider = sendMailUseCaseProvider;
    this.emailValidatorProvider = emailValidatorProvider;
  }

  @Override
  public NewsSubscriptionViewModel get() {
    // Both providers are queried on each get, mail use case first. Each call therefore yields a
    // new view model, and whether its dependencies are fresh or shared depends on their bindings.
    return newInstance(sendMailUseCaseProvider.get(), emailValidatorProvider.get());
  }

  public static NewsSubscriptionViewModel_Factory create(
      Provider<SendMailUseCase> sendMailUseCaseProvider,
      Provider<EmailValidator> emailValidatorProvider) {
    return new NewsSubscriptionViewModel_Factory(sendMailUseCaseProvider, emailValidatorProvider);
  }

  /**
   * Plain constructor call; it needs no provider and applies no scoping.
   */
  public static NewsSubscriptionViewModel newInstance(SendMailUseCase sendMailUseCase,
      EmailValidator emailValidator) {
    return new NewsSubscriptionViewModel(sendMailUseCase, emailValidator);
  }
}
