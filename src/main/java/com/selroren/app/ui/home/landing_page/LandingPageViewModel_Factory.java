/*
 * Builds LandingPageViewModel instances for Dagger from two providers, one for a MainUseCase and
 * one for a SavedStateHandle. The create method only wraps the providers. The get method asks each
 * provider for a value at call time and passes both to newInstance, which calls the view model
 * constructor.
 */
package com.selroren.app.ui.home.landing_page;

import androidx.lifecycle.SavedStateHandle;

import com.selroren.app.domain.use_case.main.MainUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LandingPageViewModel_Factory implements Factory<LandingPageViewModel> {
    private final Provider<MainUseCase> mainUseCaseProvider;
    private final Provider<SavedStateHandle> savedStateHandleProvider;

    /**
     * Private, so instances come only from create.
     */
    private LandingPageViewModel_Factory(Provider<MainUseCase> provider, Provider<SavedStateHandle> provider2) {
        this.mainUseCaseProvider = provider;
        this.savedStateHandleProvider = provider2;
    }

    public static LandingPageViewModel_Factory create(Provider<MainUseCase> provider, Provider<SavedStateHandle> provider2) {
        return new LandingPageViewModel_Factory(provider, provider2);
    }

    public static LandingPageViewModel newInstance(MainUseCase mainUseCase, SavedStateHandle savedStateHandle) {
        return new LandingPageViewModel(mainUseCase, savedStateHandle);
    }

    @Override // javax.inject.Provider
    public LandingPageViewModel get() {
        // Each get builds a new view model and calls both providers again, with no instance cached
        // here. The use case is fetched before the saved state handle because Java evaluates
        // arguments left to right.
        return newInstance(this.mainUseCaseProvider.get(), this.savedStateHandleProvider.get());
    }
}
