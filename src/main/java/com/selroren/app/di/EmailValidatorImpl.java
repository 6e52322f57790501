/*
 * Answers isValid by passing the email straight to the static MoreTestabilityModule.isValidEmail
 * check.
 */
package com.selroren.app.di;

import com.selroren.app.ui.more.screens.e_news.EmailValidator;

public final class EmailValidatorImpl implements EmailValidator {
   @Override
   public boolean isValid(String email) {
      return MoreTestabilityModule.isValidEmail(email);
   }
}
