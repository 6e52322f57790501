package com.selroren.app.domain.use_case.login;

import com.selroren.core.network.auth.AuthManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginUseCase_Factory implements Factory<LoginUseCase> {
  private final Provider<AuthManager> authManagerProvider;

  private LoginUseCase_Factory(Provider<AuthManager> authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public LoginUseCase get() {
    // Builds a new use case on every call from whatever the provider returns then.
    return newInstance(authManagerProvider.get());
  }

  public static LoginUseCase_Factory create(Provider<AuthManager> authManagerProvider) {
    return new LoginUseCase_Factory(authManagerProvider);
  }

  public static LoginUseCase newInstance(AuthManager authManager) {
    return new LoginUseCase(authManager);
  }
}
