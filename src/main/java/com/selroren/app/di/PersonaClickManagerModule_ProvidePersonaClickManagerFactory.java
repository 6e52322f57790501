/*
 * Dagger factory for a PersonaClickManager built from the Application. create() is the only way to
 * build it, since the constructor is private, and it keeps the component's Provider<Application>.
 * get() pulls the application and passes it to
 * PersonaClickManagerModule.INSTANCE.providePersonaClickManager, throwing NullPointerException if
 * the module returns null.
 */
package com.selroren.app.di;

import android.app.Application;

import com.selroren.app.managers.personaclick.PersonaClickManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersonaClickManagerModule_ProvidePersonaClickManagerFactory implements Factory<PersonaClickManager> {
  private final Provider<Application> applicationProvider;

  private PersonaClickManagerModule_ProvidePersonaClickManagerFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PersonaClickManager get() {
    // Unscoped, since the scope metadata is empty: each get() fetches the application again and
    // asks the module for a manager again.
    return providePersonaClickManager(applicationProvider.get());
  }

  public static PersonaClickManagerModule_ProvidePersonaClickManagerFactory create(
      Provider<Application> applicationProvider) {
    return new PersonaClickManagerModule_ProvidePersonaClickManagerFactory(applicationProvider);
  }

  public static PersonaClickManager providePersonaClickManager(Application application) {
    return Preconditions.checkNotNullFromProvides(PersonaClickManagerModule.INSTANCE.providePersonaClickManager(application));
  }
}
