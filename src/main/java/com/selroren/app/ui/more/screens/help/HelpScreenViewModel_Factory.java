package com.selroren.app.ui.more.screens.help;

import com.selroren.app.domain.use_case.user.GetHelpScreenContentUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Dagger factory for HelpScreenViewModel. The MoreIoDispatcher qualifier selects which
 * CoroutineDispatcher binding ioDispatcherProvider receives.
 */
@DaggerGenerated
@QualifierMetadata("com.selroren.app.di.MoreIoDispatcher")
@ScopeMetadata
public final class HelpScreenViewModel_Factory implements Factory<HelpScreenViewModel> {
    private final Provider<AppLocaleProvider> appLocaleProvider;
    private final Provider<HelpContentCache> helpContentCacheProvider;
    private final Provider<CoroutineDispatcher> ioDispatcherProvider;
    private final Provider<GetHelpScreenContentUseCase> useCaseProvider;

    /**
     * Argument order is use case, locale, cache, dispatcher in the constructor, create() and
     * newInstance alike. All four types differ, so a swap will not compile.
     */
    private HelpScreenViewModel_Factory(Provider<GetHelpScreenContentUseCase> provider, Provider<AppLocaleProvider> provider2, Provider<HelpContentCache> provider3, Provider<CoroutineDispatcher> provider4) {
        this.useCaseProvider = provider;
        this.appLocaleProvider = provider2;
        this.helpContentCacheProvider = provider3;
        this.ioDispatcherProvider = provider4;
    }

    public static HelpScreenViewModel_Factory create(Provider<GetHelpScreenContentUseCase> provider, Provider<AppLocaleProvider> provider2, Provider<HelpContentCache> provider3, Provider<CoroutineDispatcher> provider4) {
        return new HelpScreenViewModel_Factory(provider, provider2, provider3, provider4);
    }

    public static HelpScreenViewModel newInstance(GetHelpScreenContentUseCase getHelpScreenContentUseCase, AppLocaleProvider appLocaleProvider, HelpContentCache helpContentCache, CoroutineDispatcher coroutineDispatcher) {
        return new HelpScreenViewModel(getHelpScreenContentUseCase, appLocaleProvider, helpContentCache, coroutineDispatcher);
    }

    @Override
    public HelpScreenViewModel get() {
        // All four providers are queried on each get(), giving one new view model per call.
        // Whether the cache is shared across view models depends on its binding.
        return newInstance(this.useCaseProvider.get(), this.appLocaleProvider.get(), this.helpContentCacheProvider.get(), this.ioDispatcherProvider.get());
    }
}
