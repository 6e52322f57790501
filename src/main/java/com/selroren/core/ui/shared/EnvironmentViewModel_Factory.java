/*
 * Dagger factory that builds an EnvironmentViewModel from a provider of EnvironmentManager, asking
 * for a manager only when get runs.
 */
package com.selroren.core.ui.shared;

import com.selroren.core.network.environment.EnvironmentManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EnvironmentViewModel_Factory implements Factory<EnvironmentViewModel> {
    private final Provider<EnvironmentManager> environmentManagerProvider;

    private EnvironmentViewModel_Factory(Provider<EnvironmentManager> provider) {
        this.environmentManagerProvider = provider;
    }

    /**
     * create only stores the provider; no manager is requested at this point.
     */
    public static EnvironmentViewModel_Factory create(Provider<EnvironmentManager> provider) {
        return new EnvironmentViewModel_Factory(provider);
    }

    public static EnvironmentViewModel newInstance(EnvironmentManager environmentManager) {
        return new EnvironmentViewModel(environmentManager);
    }

    @Override // javax.inject.Provider
    public EnvironmentViewModel get() {
        // Each get asks the provider again and constructs a new view model, so nothing is cached
        // in this factory.
        return newInstance(this.environmentManagerProvider.get());
    }
}
