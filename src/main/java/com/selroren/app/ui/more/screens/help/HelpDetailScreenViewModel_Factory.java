/*
 * Dagger factory that builds HelpDetailScreenViewModel from a SavedStateHandle and a
 * GetHelpScreenContentUseCase. create wraps the two providers. get pulls a value from each
 * provider on every call and hands both to newInstance. Nothing is stored here, so each call to
 * get constructs a new view model. newInstance can also build one directly from concrete values.
 */
package com.selroren.app.ui.more.screens.help;

import androidx.lifecycle.SavedStateHandle;

import com.selroren.app.domain.use_case.user.GetHelpScreenContentUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HelpDetailScreenViewModel_Factory implements Factory<HelpDetailScreenViewModel> {
    private final Provider<GetHelpScreenContentUseCase> helpScreenContentUseCaseProvider;
    private final Provider<SavedStateHandle> savedStateHandleProvider;

    /**
     * Private, so instances come only through create.
     */
    private HelpDetailScreenViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider, Provider<GetHelpScreenContentUseCase> helpScreenContentUseCaseProvider) {
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.helpScreenContentUseCaseProvider = helpScreenContentUseCaseProvider;
    }

    public static HelpDetailScreenViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider, Provider<GetHelpScreenContentUseCase> helpScreenContentUseCaseProvider) {
        return new HelpDetailScreenViewModel_Factory(savedStateHandleProvider, helpScreenContentUseCaseProvider);
    }

    /**
     * Arguments are forwarded in the order the view model constructor takes them: saved state
     * first, then the use case.
     */
    public static HelpDetailScreenViewModel newInstance(SavedStateHandle savedStateHandle, GetHelpScreenContentUseCase getHelpScreenContentUseCase) {
        return new HelpDetailScreenViewModel(savedStateHandle, getHelpScreenContentUseCase);
    }

    @Override
    public HelpDetailScreenViewModel get() {
        // Both providers are queried on each call, in the same order as newInstance's parameters.
        return newInstance(this.savedStateHandleProvider.get(), this.helpScreenContentUseCaseProvider.get());
    }
}
