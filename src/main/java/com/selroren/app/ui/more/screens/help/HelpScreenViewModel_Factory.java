/*
 * Dagger factory that builds HelpScreenViewModel from four dependencies: a help content use case,
 * a locale provider, a help content cache and a coroutine dispatcher. create stores the four
 * providers. get pulls a value from each provider on every call and passes them to newInstance in
 * a fixed order, so each call yields a new view model. The class metadata records the
 * MoreIoDispatcher qualifier on one of these bindings.
 */
package com.selroren.app.ui.more.screens.help;

import com.selroren.app.domain.use_case.user.GetHelpScreenContentUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@DaggerGenerated
@QualifierMetadata("com.selroren.app.di.MoreIoDispatcher")
@ScopeMetadata
public final class HelpScreenViewModel_Factory implements Factory<HelpScreenViewModel> {
    private final Provider<AppLocaleProvider> appLocaleProvider;
    private final Provider<HelpContentCache> helpContentCacheProvider;
    /**
     * Typed as a plain CoroutineDispatcher; the binding that feeds it is chosen by the injection
     * graph.
     */
    private final Provider<CoroutineDispatcher> ioDispatcherProvider;
    private final Provider<GetHelpScreenContentUseCase> useCaseProvider;

    /**
     * Private, so instances come only through create; the parameters are stored one-to-one into
     * the fields.
     */
    private HelpScreenViewModel_Factory(Provider<GetHelpScreenContentUseCase> useCaseProvider, Provider<AppLocaleProvider> appLocaleProvider, Provider<HelpContentCache> helpContentCacheProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
        this.useCaseProvider = useCaseProvider;
        this.appLocaleProvider = appLocaleProvider;
        this.helpContentCacheProvider = helpContentCacheProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    public static HelpScreenViewModel_Factory create(Provider<GetHelpScreenContentUseCase> useCaseProvider, Provider<AppLocaleProvider> appLocaleProvider, Provider<HelpContentCache> helpContentCacheProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
        return new HelpScreenViewModel_Factory(useCaseProvider, appLocaleProvider, helpContentCacheProvider, ioDispatcherProvider);
    }

    public static HelpScreenViewModel newInstance(GetHelpScreenContentUseCase getHelpScreenContentUseCase, AppLocaleProvider appLocaleProvider, HelpContentCache helpContentCache, CoroutineDispatcher coroutineDispatcher) {
        // The order here is use case, locale provider, cache, dispatcher, matching the view model
        // constructor.
        return new HelpScreenViewModel(getHelpScreenContentUseCase, appLocaleProvider, helpContentCache, coroutineDispatcher);
    }

    @Override
    public HelpScreenViewModel get() {
        // Each provider is queried on every call, in the order newInstance expects.
        return newInstance(this.useCaseProvider.get(), this.appLocaleProvider.get(), this.helpContentCacheProvider.get(), this.ioDispatcherProvider.get());
    }
}
