/*
 * Dagger factory that yields an EmailValidator from
 * MoreTestabilityModule.INSTANCE.provideEmailValidator(), throwing NullPointerException if the
 * module returns null. Being stateless, the factory is shared through a holder class that create()
 * reads. The Singleton scope is only recorded as metadata; each get() calls the module again, so
 * reuse depends on the component.
 */
package com.selroren.app.di;

import com.selroren.app.ui.more.screens.e_news.EmailValidator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MoreTestabilityModule_ProvideEmailValidatorFactory implements Factory<EmailValidator> {
  @Override
  public EmailValidator get() {
    return provideEmailValidator();
  }

  public static MoreTestabilityModule_ProvideEmailValidatorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EmailValidator provideEmailValidator() {
    return Preconditions.checkNotNullFromProvides(MoreTestabilityModule.INSTANCE.provideEmailValidator());
  }

  public static final class InstanceHolder {
    static final MoreTestabilityModule_ProvideEmailValidatorFactory INSTANCE = new MoreTestabilityModule_ProvideEmailValidatorFactory();

    private InstanceHolder() {}
  }
}
