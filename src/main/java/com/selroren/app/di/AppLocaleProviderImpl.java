/*
 * Answers AppLocaleProvider.current() by delegating to the static
 * MoreTestabilityModule.getAppLocale().
 */
package com.selroren.app.di;

import com.selroren.app.ui.more.screens.help.AppLocaleProvider;

public final class AppLocaleProviderImpl implements AppLocaleProvider {
   @Override
   public String current() {
      return MoreTestabilityModule.getAppLocale();
   }
}
