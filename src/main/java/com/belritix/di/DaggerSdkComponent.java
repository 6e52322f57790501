/*
 * Builds and holds the SDK's object graph with Dagger. The nested Factory takes an AppModule, adds
 * a new ModelsModule and SdkModule, and builds SdkComponentImpl, whose constructor wires all
 * provider fields once in initialize. Providers wrapped in DoubleCheck create their object on the
 * first get and return that same object afterwards. So the context, the preferences data source,
 * the interface-bound repositories and the managers are shared for the life of one component,
 * while unwrapped factories and the private helper methods build a new object on each call.
 * Callers pass an SDK or a NotificationService to inject, which fills their fields from this
 * graph.
 */
package com.belritix.di;

import android.app.NotificationManager;
import android.content.Context;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.belritix.RegisterManager;
import com.belritix.SDK;
import com.belritix.SDK_MembersInjector;
import com.belritix.api.managers.CartManager;
import com.belritix.api.managers.InAppNotificationManager;
import com.belritix.api.managers.ProductsManager;
import com.belritix.api.managers.RecommendationManager;
import com.belritix.api.managers.SearchManager;
import com.belritix.api.managers.TrackEventManager;
import com.belritix.features.notification.domain.data.NotificationDataExtractor;
import com.belritix.features.notification.domain.data.NotificationDataSender;
import com.belritix.features.notification.domain.helpers.NotificationClickProcessor;
import com.belritix.features.notification.presentation.helpers.NotificationHelper;
import com.belritix.features.notification.service.NotificationService;
import com.belritix.features.notification.service.NotificationService_MembersInjector;
import com.belritix.handlers.notifications.NotificationHandler;
import com.belritix.sdk.data.di.DataSourcesModule_Companion_ProvideNotificationDataSourceFactory;
import com.belritix.sdk.data.di.ModelsModule;
import com.belritix.sdk.data.di.ModelsModule_ProvideNotificationMapperFactory;
import com.belritix.sdk.data.mappers.notification.NotificationMapper;
import com.belritix.sdk.data.repositories.advertising.AdvertisingRepositoryImpl;
import com.belritix.sdk.data.repositories.network.NetworkRepositoryImpl;
import com.belritix.sdk.data.repositories.network.NetworkRepositoryImpl_Factory;
import com.belritix.sdk.data.repositories.notification.NotificationDataSource;
import com.belritix.sdk.data.repositories.notification.NotificationRepositoryImpl;
import com.belritix.sdk.data.repositories.notification.NotificationRepositoryImpl_Factory;
import com.belritix.sdk.data.repositories.preferences.PreferencesDataSourceImpl;
import com.belritix.sdk.data.repositories.preferences.PreferencesDataSourceImpl_Factory;
import com.belritix.sdk.data.repositories.preferences.PreferencesRepositoryImpl;
import com.belritix.sdk.data.repositories.preferences.PreferencesRepositoryImpl_Factory;
import com.belritix.sdk.data.repositories.recommendation.RecommendationDataSource;
import com.belritix.sdk.data.repositories.recommendation.RecommendationDataSourceImpl_Factory;
import com.belritix.sdk.data.repositories.recommendation.RecommendationRepositoryImpl;
import com.belritix.sdk.data.repositories.recommendation.RecommendationRepositoryImpl_Factory;
import com.belritix.sdk.data.repositories.userSettings.UserSettingsRepositoryImpl;
import com.belritix.sdk.data.repositories.userSettings.UserSettingsRepositoryImpl_Factory;
import com.belritix.sdk.domain.repositories.NetworkRepository;
import com.belritix.sdk.domain.repositories.UserSettingsRepository;
import com.belritix.sdk.domain.usecases.network.AddTaskToQueueUseCase;
import com.belritix.sdk.domain.usecases.network.ExecuteQueueTasksUseCase;
import com.belritix.sdk.domain.usecases.network.ExecuteQueueTasksUseCase_Factory;
import com.belritix.sdk.domain.usecases.network.InitNetworkUseCase;
import com.belritix.sdk.domain.usecases.network.SendNetworkMethodUseCase;
import com.belritix.sdk.domain.usecases.network.SendNetworkMethodUseCase_Factory;
import com.belritix.sdk.domain.usecases.notification.GetAllNotificationsUseCase;
import com.belritix.sdk.domain.usecases.notification.UpdateNotificationSourceUseCase;
import com.belritix.sdk.domain.usecases.preferences.GetPreferencesValueUseCase;
import com.belritix.sdk.domain.usecases.preferences.GetPreferencesValueUseCase_Factory;
import com.belritix.sdk.domain.usecases.preferences.InitPreferencesUseCase;
import com.belritix.sdk.domain.usecases.preferences.SavePreferencesValueUseCase;
import com.belritix.sdk.domain.usecases.preferences.SavePreferencesValueUseCase_Factory;
import com.belritix.sdk.domain.usecases.recommendation.GetRecommendedByUseCase;
import com.belritix.sdk.domain.usecases.recommendation.GetRecommendedByUseCase_Factory;
import com.belritix.sdk.domain.usecases.recommendation.SetRecommendedByUseCase;
import com.belritix.sdk.domain.usecases.recommendation.SetRecommendedByUseCase_Factory;
import com.belritix.sdk.domain.usecases.userSettings.GetUserSettingsValueUseCase;
import com.belritix.sdk.domain.usecases.userSettings.GetUserSettingsValueUseCase_Factory;
import com.belritix.sdk.domain.usecases.userSettings.InitUserSettingsUseCase;
import com.belritix.sdk.domain.usecases.userSettings.InitializeAdvertisingIdUseCase;
import com.belritix.sdk.domain.usecases.userSettings.UpdateUserSettingsValueUseCase;
import com.belritix.sdk.domain.usecases.userSettings.UpdateUserSettingsValueUseCase_Factory;
import com.belritix.stories.StoriesManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "nullness:initialization.field.uninitialized",
    "nullness:argument.type.incompatible",
    "nullness:method.invocation.invalid"
})
@DaggerGenerated
public final class DaggerSdkComponent {
  // Private, so a component can only be obtained through factory().
  private DaggerSdkComponent() {
  }

  // Each call returns a new Factory, but a Factory keeps no state, so one instance can create any
  // number of components.
  public static SdkComponent.Factory factory() {
    return new Factory();
  }

  // create is the only way to build SdkComponentImpl, because that class's constructor is private.
  public static final class Factory implements SdkComponent.Factory {
    private Factory() {
    }

    @Override
    public SdkComponent create(AppModule appModule) {
      // A null module fails here with a NullPointerException, not later when the context provider
      // is first read.
      Preconditions.checkNotNull(appModule);
      // ModelsModule and SdkModule are new for every component, so two components built from the
      // same AppModule still hold separate cached managers and repositories.
      return new SdkComponentImpl(new ModelsModule(), new SdkModule(), appModule);
    }
  }

  // Holds one provider field per binding; initialize assigns each field once, and after that the
  // fields are only read.
  public static final class SdkComponentImpl implements SdkComponent {
    private final SdkComponentImpl sdkComponentImpl = this;

    /**
     * Kept because notificationRepositoryImpl asks this module for a mapper on each call, rather
     * than going through provideNotificationMapperProvider.
     */
    private final ModelsModule modelsModule;

    /**
     * Wrapped in DoubleCheck, so the AppModule is asked for the context once, and the in-app
     * notification manager, the notification manager and every advertising repository all receive
     * that same Context.
     */
    private Provider<Context> provideContextProvider;

    /**
     * Cached, so there is one PreferencesDataSourceImpl behind the preferences repositories, the
     * user settings repository and the notification data sources, and all of them go through that
     * one object.
     */
    private Provider<PreferencesDataSourceImpl> preferencesDataSourceImplProvider;

    /**
     * Unscoped: each get builds a new PreferencesRepositoryImpl, but all of them wrap the same
     * cached data source.
     */
    private Provider<PreferencesRepositoryImpl> preferencesRepositoryImplProvider;

    /**
     * Unscoped, but only the cached network repository's factory reads it, so the one
     * NetworkRepositoryImpl keeps a single NotificationRepositoryImpl.
     */
    private Provider<NotificationRepositoryImpl> notificationRepositoryImplProvider;

    private Provider<NetworkRepositoryImpl> networkRepositoryImplProvider;

    /**
     * The single NetworkRepositoryImpl, cast to its interface; every use case here that takes a
     * NetworkRepository gets this one object.
     */
    private Provider<NetworkRepository> bindNetworkRepositoryProvider;

    /**
     * Cached, so every RecommendationRepositoryImpl built here, for both the get and the set use
     * cases, wraps the same data source.
     */
    private Provider<RecommendationDataSource> bindRecommendationDataSourceProvider;

    private Provider<RecommendationRepositoryImpl> recommendationRepositoryImplProvider;

    private Provider<UserSettingsRepositoryImpl> userSettingsRepositoryImplProvider;

    /**
     * Makes the first UserSettingsRepositoryImpl the only one; the user settings, advertising ID
     * and network code all read it through this field.
     */
    private Provider<UserSettingsRepository> bindUserSettingsRepositoryProvider;

    private Provider<NotificationDataExtractor> provideNotificationDataExtractorProvider;

    private Provider<GetPreferencesValueUseCase> getPreferencesValueUseCaseProvider;

    private Provider<SavePreferencesValueUseCase> savePreferencesValueUseCaseProvider;

    private Provider<UpdateUserSettingsValueUseCase> updateUserSettingsValueUseCaseProvider;

    private Provider<GetUserSettingsValueUseCase> getUserSettingsValueUseCaseProvider;

    private Provider<NotificationDataSource> provideNotificationDataSourceProvider;

    private Provider<NotificationMapper> provideNotificationMapperProvider;

    /**
     * Unscoped: each manager that depends on it gets its own SendNetworkMethodUseCase, and all of
     * them sit on the one cached NetworkRepository.
     */
    private Provider<SendNetworkMethodUseCase> sendNetworkMethodUseCaseProvider;

    private Provider<ExecuteQueueTasksUseCase> executeQueueTasksUseCaseProvider;

    private Provider<InAppNotificationManager> provideInAppNotificationManagerProvider;

    private Provider<RegisterManager> provideRegisterManagerProvider;

    private Provider<SetRecommendedByUseCase> setRecommendedByUseCaseProvider;

    private Provider<StoriesManager> provideStoriesManagerProvider;

    private Provider<RecommendationManager> provideRecommendationManagerProvider;

    private Provider<ProductsManager> provideProductsManagerProvider;

    private Provider<CartManager> provideCartManagerProvider;

    private Provider<GetRecommendedByUseCase> getRecommendedByUseCaseProvider;

    private Provider<TrackEventManager> provideTrackEventManagerProvider;

    private Provider<SearchManager> provideSearchManagerProvider;

    private Provider<NotificationManager> provideNotificationManagerProvider;

    /**
     * Only the models module is stored as a field; SdkModule and AppModule stay reachable
     * afterwards only through the factories that initialize gives them to.
     */
    private SdkComponentImpl(ModelsModule modelsModuleParam, SdkModule sdkModuleParam,
        AppModule appModuleParam) {
      this.modelsModule = modelsModuleParam;
      initialize(modelsModuleParam, sdkModuleParam, appModuleParam);

    }

    /**
     * Order matters here. Each factory keeps the provider references passed to its create call, so
     * a field must be assigned before any later assignment that passes it. For example, assigning
     * bindNetworkRepositoryProvider after sendNetworkMethodUseCaseProvider would hand null to that
     * factory, and the first get would fail. No SDK object is created here; objects come into
     * being on their first get.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ModelsModule modelsModuleParam, final SdkModule sdkModuleParam,
        final AppModule appModuleParam) {
      this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam));
      this.preferencesDataSourceImplProvider = DoubleCheck.provider(PreferencesDataSourceImpl_Factory.create());
      this.userSettingsRepositoryImplProvider = UserSettingsRepositoryImpl_Factory.create(preferencesDataSourceImplProvider);
      // The raw cast lets a provider of the implementation stand in for
      // Provider<UserSettingsRepository>. Wrapping it here is what makes the repository a single
      // instance, even though the factory it wraps is unscoped.
      this.bindUserSettingsRepositoryProvider = DoubleCheck.provider((Provider) userSettingsRepositoryImplProvider);
      this.provideNotificationDataExtractorProvider = DoubleCheck.provider((Provider) SdkModule_ProvideNotificationDataExtractorFactory.create(sdkModuleParam));
      this.preferencesRepositoryImplProvider = PreferencesRepositoryImpl_Factory.create((Provider) preferencesDataSourceImplProvider);
      this.getPreferencesValueUseCaseProvider = GetPreferencesValueUseCase_Factory.create(preferencesRepositoryImplProvider);
      this.savePreferencesValueUseCaseProvider = SavePreferencesValueUseCase_Factory.create((Provider) preferencesRepositoryImplProvider);
      this.updateUserSettingsValueUseCaseProvider = UpdateUserSettingsValueUseCase_Factory.create(bindUserSettingsRepositoryProvider);
      this.getUserSettingsValueUseCaseProvider = GetUserSettingsValueUseCase_Factory.create(bindUserSettingsRepositoryProvider);
      // The notification data source is built on top of the same cached preferences data source.
      this.provideNotificationDataSourceProvider = DataSourcesModule_Companion_ProvideNotificationDataSourceFactory.create((Provider) preferencesDataSourceImplProvider);
      this.provideNotificationMapperProvider = ModelsModule_ProvideNotificationMapperFactory.create(modelsModuleParam);
      this.notificationRepositoryImplProvider = NotificationRepositoryImpl_Factory.create(provideNotificationDataSourceProvider, provideNotificationMapperProvider);
      // NetworkRepositoryImpl needs both the user settings provider and the notification provider,
      // so both must already be assigned.
      this.networkRepositoryImplProvider = NetworkRepositoryImpl_Factory.create(bindUserSettingsRepositoryProvider, (Provider) notificationRepositoryImplProvider);
      this.bindNetworkRepositoryProvider = DoubleCheck.provider((Provider) networkRepositoryImplProvider);
      this.sendNetworkMethodUseCaseProvider = SendNetworkMethodUseCase_Factory.create(bindNetworkRepositoryProvider);
      this.executeQueueTasksUseCaseProvider = ExecuteQueueTasksUseCase_Factory.create(bindNetworkRepositoryProvider);
      this.provideInAppNotificationManagerProvider = DoubleCheck.provider((Provider) SdkModule_ProvideInAppNotificationManagerFactory.create(sdkModuleParam, provideContextProvider));
      // RegisterManager takes seven providers besides the module; they are all resolved on its
      // first get, when the one cached manager is built.
      this.provideRegisterManagerProvider = DoubleCheck.provider((Provider) SdkModule_ProvideRegisterManagerFactory.create(sdkModuleParam, getPreferencesValueUseCaseProvider, savePreferencesValueUseCaseProvider, updateUserSettingsValueUseCaseProvider, getUserSettingsValueUseCaseProvider, sendNetworkMethodUseCaseProvider, executeQueueTasksUseCaseProvider, provideInAppNotificationManagerProvider));
      this.bindRecommendationDataSourceProvider = DoubleCheck.provider((Provider) RecommendationDataSourceImpl_Factory.create());
      this.recommendationRepositoryImplProvider = RecommendationRepositoryImpl_Factory.create(bindRecommendationDataSourceProvider);
      this.setRecommendedByUseCaseProvider = SetRecommendedByUseCase_Factory.create(recommendationRepositoryImplProvider);
      this.provideStoriesManagerProvider = DoubleCheck.provider((Provider) SdkModule_ProvideStoriesManagerFactory.create(sdkModuleParam, setRecommendedByUseCaseProvider, sendNetworkMethodUseCaseProvider));
      this.provideRecommendationManagerProvider = DoubleCheck.provider((Provider) SdkModule_ProvideRecommendationManagerFactory.create(sdkModuleParam, sendNetworkMethodUseCaseProvider));
      this.provideProductsManagerProvider = DoubleCheck.provider((Provider) SdkModule_ProvideProductsManagerFactory.create(sdkModuleParam, sendNetworkMethodUseCaseProvider));
      this.provideCartManagerProvider = DoubleCheck.provider((Provider) SdkModule_ProvideCartManagerFactory.create(sdkModuleParam, sendNetworkMethodUseCaseProvider));
      // Must come before the track event manager assignment below, which passes this provider
      // along with the set use case.
      this.getRecommendedByUseCaseProvider = GetRecommendedByUseCase_Factory.create((Provider) recommendationRepositoryImplProvider);
      this.provideTrackEventManagerProvider = DoubleCheck.provider((Provider) SdkModule_ProvideTrackEventManagerFactory.create(sdkModuleParam, getRecommendedByUseCaseProvider, setRecommendedByUseCaseProvider, sendNetworkMethodUseCaseProvider));
      this.provideSearchManagerProvider = DoubleCheck.provider((Provider) SdkModule_ProvideSearchManagerFactory.create(sdkModuleParam, sendNetworkMethodUseCaseProvider));
      // The NotificationManager comes from AppModule using the shared context; DoubleCheck then
      // caches it.
      this.provideNotificationManagerProvider = DoubleCheck.provider((Provider) AppModule_ProvideNotificationManagerFactory.create(appModuleParam, provideContextProvider));
    }

    /**
     * Sets every injectable member of the SDK through SDK_MembersInjector and returns the same
     * instance. Manager fields come from cached providers, so injecting twice hands out the same
     * managers, and the first call is what creates each of them. Each use case, handler and helper
     * is a new object per call, built by the helper methods below.
     */
    @CanIgnoreReturnValue
    private SDK injectSDK(SDK instance) {
      SDK_MembersInjector.injectInitializeAdvertisingIdUseCase(instance, initializeAdvertisingIdUseCase());
      SDK_MembersInjector.injectNotificationHandler(instance, notificationHandler());
      // The first get builds RegisterManager and, through its providers, the cached network and
      // user settings repositories.
      SDK_MembersInjector.injectRegisterManager(instance, this.provideRegisterManagerProvider.get());
      SDK_MembersInjector.injectStoriesManager(instance, this.provideStoriesManagerProvider.get());
      SDK_MembersInjector.injectRecommendationManager(instance, this.provideRecommendationManagerProvider.get());
      SDK_MembersInjector.injectProductsManager(instance, this.provideProductsManagerProvider.get());
      SDK_MembersInjector.injectCartManager(instance, this.provideCartManagerProvider.get());
      SDK_MembersInjector.injectTrackEventManager(instance, this.provideTrackEventManagerProvider.get());
      SDK_MembersInjector.injectSearchManager(instance, this.provideSearchManagerProvider.get());
      SDK_MembersInjector.injectInAppNotificationManager(instance, this.provideInAppNotificationManagerProvider.get());
      SDK_MembersInjector.injectInitPreferencesUseCase(instance, initPreferencesUseCase());
      SDK_MembersInjector.injectInitUserSettingsUseCase(instance, initUserSettingsUseCase());
      SDK_MembersInjector.injectInitNetworkUseCase(instance, initNetworkUseCase());
      SDK_MembersInjector.injectGetPreferencesValueUseCase(instance, getPreferencesValueUseCase());
      SDK_MembersInjector.injectGetUserSettingsValueUseCase(instance, getUserSettingsValueUseCase());
      SDK_MembersInjector.injectAddTaskToQueueUseCase(instance, addTaskToQueueUseCase());
      // The SDK gets its own SendNetworkMethodUseCase, separate from the ones inside the managers
      // but backed by the same NetworkRepository.
      SDK_MembersInjector.injectSendNetworkMethodUseCase(instance, sendNetworkMethodUseCase());
      SDK_MembersInjector.injectSetRecommendedByUseCase(instance, setRecommendedByUseCase());
      SDK_MembersInjector.injectGetAllNotificationsUseCase(instance, getAllNotificationsUseCase());
      SDK_MembersInjector.injectNotificationHelper(instance, notificationHelper());
      return instance;
    }

    /**
     * The service only needs a NotificationHelper; that helper wraps the same cached
     * NotificationManager as the SDK's helper.
     */
    @CanIgnoreReturnValue
    private NotificationService injectNotificationService(NotificationService instance) {
      NotificationService_MembersInjector.injectNotificationHelper(instance, notificationHelper());
      return instance;
    }

    /**
     * Called by both the init and the get preferences helpers, so each use case gets its own
     * repository over the shared data source.
     */
    private PreferencesRepositoryImpl preferencesRepositoryImpl() {
      return new PreferencesRepositoryImpl(preferencesDataSourceImplProvider.get());
    }

    /**
     * A new repository on each call, always over the one cached recommendation data source.
     */
    private RecommendationRepositoryImpl recommendationRepositoryImpl() {
      return new RecommendationRepositoryImpl(bindRecommendationDataSourceProvider.get());
    }

    private InitPreferencesUseCase initPreferencesUseCase() {
      return new InitPreferencesUseCase(preferencesRepositoryImpl());
    }

    private InitUserSettingsUseCase initUserSettingsUseCase() {
      return new InitUserSettingsUseCase(bindUserSettingsRepositoryProvider.get());
    }

    private InitNetworkUseCase initNetworkUseCase() {
      return new InitNetworkUseCase(bindNetworkRepositoryProvider.get());
    }

    private GetPreferencesValueUseCase getPreferencesValueUseCase() {
      return new GetPreferencesValueUseCase(preferencesRepositoryImpl());
    }

    private GetUserSettingsValueUseCase getUserSettingsValueUseCase() {
      return new GetUserSettingsValueUseCase(bindUserSettingsRepositoryProvider.get());
    }

    private AddTaskToQueueUseCase addTaskToQueueUseCase() {
      return new AddTaskToQueueUseCase(bindNetworkRepositoryProvider.get());
    }

    private SendNetworkMethodUseCase sendNetworkMethodUseCase() {
      return new SendNetworkMethodUseCase(bindNetworkRepositoryProvider.get());
    }

    private SetRecommendedByUseCase setRecommendedByUseCase() {
      return new SetRecommendedByUseCase(recommendationRepositoryImpl());
    }

    /**
     * Builds a new repository on each call, with a data source and a mapper from the factories'
     * static methods, so no factory object is allocated.
     */
    private NotificationRepositoryImpl notificationRepositoryImpl() {
      return new NotificationRepositoryImpl(notificationDataSource(), ModelsModule_ProvideNotificationMapperFactory.provideNotificationMapper(modelsModule));
    }

    /**
     * Pairs a new notification repository with the shared network repository.
     */
    private GetAllNotificationsUseCase getAllNotificationsUseCase() {
      return new GetAllNotificationsUseCase(notificationRepositoryImpl(), bindNetworkRepositoryProvider.get());
    }

    /**
     * The result still wraps the cached preferences data source, so notifications are stored
     * alongside the other preferences.
     */
    private NotificationDataSource notificationDataSource() {
      return DataSourcesModule_Companion_ProvideNotificationDataSourceFactory.provideNotificationDataSource(preferencesDataSourceImplProvider.get());
    }

    private UpdateNotificationSourceUseCase updateNotificationSourceUseCase() {
      return new UpdateNotificationSourceUseCase(notificationRepositoryImpl());
    }

    /**
     * NotificationDataSender is created directly with no arguments, so each processor has its own
     * sender, while the extractor is the cached one.
     */
    private NotificationClickProcessor notificationClickProcessor() {
      return new NotificationClickProcessor(provideNotificationDataExtractorProvider.get(), new NotificationDataSender());
    }

    /**
     * A new handler for each SDK injection, built from its own update use case and click
     * processor.
     */
    private NotificationHandler notificationHandler() {
      return new NotificationHandler(updateNotificationSourceUseCase(), notificationClickProcessor());
    }

    private NotificationHelper notificationHelper() {
      return new NotificationHelper(provideNotificationManagerProvider.get());
    }

    private AdvertisingRepositoryImpl advertisingRepositoryImpl() {
      return new AdvertisingRepositoryImpl(provideContextProvider.get());
    }

    /**
     * Pairs a new advertising repository, built on the shared context, with the shared user
     * settings repository.
     */
    private InitializeAdvertisingIdUseCase initializeAdvertisingIdUseCase() {
      return new InitializeAdvertisingIdUseCase(advertisingRepositoryImpl(), bindUserSettingsRepositoryProvider.get());
    }

    /**
     * The instance injectSDK returns is dropped, because the caller already holds it.
     */
    @Override
    public void inject(SDK sdk) {
      injectSDK(sdk);
    }

    @Override
    public void inject(NotificationService service) {
      injectNotificationService(service);
    }
  }
}
