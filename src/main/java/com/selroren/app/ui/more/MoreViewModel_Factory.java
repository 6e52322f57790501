/*
 * Dagger factory that builds a MoreViewModel from an EnvironmentManager. create wraps the
 * provider, and get resolves the provider on each call before delegating to newInstance.
 */
package com.selroren.app.ui.more;

import com.selroren.core.network.environment.EnvironmentManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MoreViewModel_Factory implements Factory<MoreViewModel> {
  private final Provider<EnvironmentManager> environmentManagerProvider;

  private MoreViewModel_Factory(Provider<EnvironmentManager> environmentManagerProvider) {
    this.environmentManagerProvider = environmentManagerProvider;
  }

  @Override
  public MoreViewModel get() {
    // The provider is asked on every call, so each get builds a new view model. Whether the
    // manager is shared depends on how the provider is bound.
    return newInstance(environmentManagerProvider.get());
  }

  public static MoreViewModel_Factory create(
      Provider<EnvironmentManager> environmentManagerProvider) {
    return new MoreViewModel_Factory(environmentManagerProvider);
  }

  /**
   * Direct constructor call that needs no provider.
   */
  public static MoreViewModel newInstance(EnvironmentManager environmentManager) {
    return new MoreViewModel(environmentManager);
  }
}
