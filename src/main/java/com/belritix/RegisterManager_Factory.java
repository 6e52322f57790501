/*
 * Supplies RegisterManager objects to Dagger from seven javax.inject providers: preference read
 * and write, user-setting update and read, network method sending, queue task execution and the
 * in-app notification manager. create wraps the providers in a factory. get resolves each provider
 * when it is called and passes the results to newInstance, which calls the RegisterManager
 * constructor directly. The factory holds only the providers, so each get call builds a new
 * RegisterManager. Whether the providers return shared objects depends on how they were built.
 */
package com.belritix;

import com.belritix.api.managers.InAppNotificationManager;
import com.belritix.sdk.domain.usecases.network.ExecuteQueueTasksUseCase;
import com.belritix.sdk.domain.usecases.network.SendNetworkMethodUseCase;
import com.belritix.sdk.domain.usecases.preferences.GetPreferencesValueUseCase;
import com.belritix.sdk.domain.usecases.preferences.SavePreferencesValueUseCase;
import com.belritix.sdk.domain.usecases.userSettings.GetUserSettingsValueUseCase;
import com.belritix.sdk.domain.usecases.userSettings.UpdateUserSettingsValueUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegisterManager_Factory implements Factory<RegisterManager> {
  /**
   * Providers are stored unresolved, and none is asked for a value until get runs.
   */
  private final javax.inject.Provider<GetPreferencesValueUseCase> getPreferencesValueUseCaseProvider;

  private final javax.inject.Provider<SavePreferencesValueUseCase> savePreferencesValueUseCaseProvider;

  private final javax.inject.Provider<UpdateUserSettingsValueUseCase> updateUserSettingsValueUseCaseProvider;

  private final javax.inject.Provider<GetUserSettingsValueUseCase> getUserSettingsValueUseCaseProvider;

  private final javax.inject.Provider<SendNetworkMethodUseCase> sendNetworkMethodUseCaseProvider;

  private final javax.inject.Provider<ExecuteQueueTasksUseCase> executeQueueTasksUseCaseProvider;

  private final javax.inject.Provider<InAppNotificationManager> inAppNotificationManagerProvider;

  /**
   * Public, so it can be called directly as well as through create. The argument order must match
   * the fields and the RegisterManager constructor.
   */
  public RegisterManager_Factory(
      javax.inject.Provider<GetPreferencesValueUseCase> getPreferencesValueUseCaseProvider,
      javax.inject.Provider<SavePreferencesValueUseCase> savePreferencesValueUseCaseProvider,
      javax.inject.Provider<UpdateUserSettingsValueUseCase> updateUserSettingsValueUseCaseProvider,
      javax.inject.Provider<GetUserSettingsValueUseCase> getUserSettingsValueUseCaseProvider,
      javax.inject.Provider<SendNetworkMethodUseCase> sendNetworkMethodUseCaseProvider,
      javax.inject.Provider<ExecuteQueueTasksUseCase> executeQueueTasksUseCaseProvider,
      javax.inject.Provider<InAppNotificationManager> inAppNotificationManagerProvider) {
    this.getPreferencesValueUseCaseProvider = getPreferencesValueUseCaseProvider;
    this.savePreferencesValueUseCaseProvider = savePreferencesValueUseCaseProvider;
    this.updateUserSettingsValueUseCaseProvider = updateUserSettingsValueUseCaseProvider;
    this.getUserSettingsValueUseCaseProvider = getUserSettingsValueUseCaseProvider;
    this.sendNetworkMethodUseCaseProvider = sendNetworkMethodUseCaseProvider;
    this.executeQueueTasksUseCaseProvider = executeQueueTasksUseCaseProvider;
    this.inAppNotificationManagerProvider = inAppNotificationManagerProvider;
  }

  @Override
  public RegisterManager get() {
    // Providers are resolved left to right in constructor parameter order; if any of them throws,
    // no RegisterManager is built.
    return newInstance(getPreferencesValueUseCaseProvider.get(), savePreferencesValueUseCaseProvider.get(), updateUserSettingsValueUseCaseProvider.get(), getUserSettingsValueUseCaseProvider.get(), sendNetworkMethodUseCaseProvider.get(), executeQueueTasksUseCaseProvider.get(), inAppNotificationManagerProvider.get());
  }

  /**
   * Static entry point for obtaining the factory. It only stores the providers and resolves none
   * of them.
   */
  public static RegisterManager_Factory create(
      javax.inject.Provider<GetPreferencesValueUseCase> getPreferencesValueUseCaseProvider,
      javax.inject.Provider<SavePreferencesValueUseCase> savePreferencesValueUseCaseProvider,
      javax.inject.Provider<UpdateUserSettingsValueUseCase> updateUserSettingsValueUseCaseProvider,
      javax.inject.Provider<GetUserSettingsValueUseCase> getUserSettingsValueUseCaseProvider,
      javax.inject.Provider<SendNetworkMethodUseCase> sendNetworkMethodUseCaseProvider,
      javax.inject.Provider<ExecuteQueueTasksUseCase> executeQueueTasksUseCaseProvider,
      javax.inject.Provider<InAppNotificationManager> inAppNotificationManagerProvider) {
    return new RegisterManager_Factory(getPreferencesValueUseCaseProvider, savePreferencesValueUseCaseProvider, updateUserSettingsValueUseCaseProvider, getUserSettingsValueUseCaseProvider, sendNetworkMethodUseCaseProvider, executeQueueTasksUseCaseProvider, inAppNotificationManagerProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a caller holding instances can build a
   * RegisterManager without providers; parameters follow the RegisterManager constructor order.
   */
  public static RegisterManager newInstance(GetPreferencesValueUseCase getPreferencesValueUseCase,
      SavePreferencesValueUseCase savePreferencesValueUseCase,
      UpdateUserSettingsValueUseCase updateUserSettingsValueUseCase,
      GetUserSettingsValueUseCase getUserSettingsValueUseCase,
      SendNetworkMethodUseCase sendNetworkMethodUseCase,
      ExecuteQueueTasksUseCase executeQueueTasksUseCase,
      InAppNotificationManager inAppNotificationManager) {
    return new RegisterManager(getPreferencesValueUseCase, savePreferencesValueUseCase, updateUserSettingsValueUseCase, getUserSettingsValueUseCase, sendNetworkMethodUseCase, executeQueueTasksUseCase, inAppNotificationManager);
  }
}
