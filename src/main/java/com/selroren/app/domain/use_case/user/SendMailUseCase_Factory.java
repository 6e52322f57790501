/*
 * Supplies SendMailUseCase objects to Dagger from a user repository provider, which get resolves
 * on each call and passes to newInstance.
 */
package com.selroren.app.domain.use_case.user;

import com.selroren.feature.user.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class SendMailUseCase_Factory implements Factory<SendMailUseCase> {
  // Not resolved until get runs.
  private final Provider<UserRepository> userRepositoryProvider;

  private SendMailUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SendMailUseCase get() {
    // Each call yields a separate use case built around the provider's repository.
    return newInstance(userRepositoryProvider.get());
  }

  public static SendMailUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new SendMailUseCase_Factory(userRepositoryProvider);
  }

  // Direct construction path that skips providers.
  public static SendMailUseCase newInstance(UserRepository userRepository) {
    return new SendMailUseCase(userRepository);
  }
}
