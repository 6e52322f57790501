/*
 * Holds and checks the account identifier and password entered at login, raising
 * UserCredentialsException with a specific type for each failure. The account must be either an
 * email address or a phone number. Setters store the value first and validate afterwards.
 */
package com.selroren.app.data.auth;

import android.util.Patterns;

import com.selroren.core.data.exceptions.UserCredentialsException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UserLoginCredentialsData {

    /**
     * Requires a digit, a lowercase and an uppercase letter, no whitespace, and at least 8
     * characters.
     */
    private String PASSWORD_PATTERN = "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=\\S+$).{8,}$";
    /**
     * Optional plus sign and 1 to 3 digits, then exactly 10 digits. For example, "1234567890" and
     * "+901234567890" both match.
     */
    private String PHONE_PATTERN = "^(\\+?\\d{1,3})?\\d{10}$";

    /**
     * Emptiness is checked before equality so the caller gets the specific message. A blank first
     * password is rejected, but only an exactly empty second one is.
     */
    public static void doPasswordsMatch(String password, String password2) throws UserCredentialsException {
        if (password == null || password.trim().length() == 0) {
            throw new UserCredentialsException(UserCredentialsException.ExceptionType.invalidPassword,
                    "Empty first password field.");
        }

        if (password2 == null || password2.equals("")) {
            throw new UserCredentialsException(UserCredentialsException.ExceptionType.invalidPassword,
                    "Empty second password field.");
        }

        if (!password.equals(password2)) {
            throw new UserCredentialsException(UserCredentialsException.ExceptionType.passwordsDoNotMatch,
                    "Passwords characters do not match exactly!");
        }
    }

    private String password;
    private String userAccount;

    public String getPassword() {
        return password;
    }

    public String getUserAccount() {
        return userAccount;
    }

    /**
     * Uses this class's private PHONE_PATTERN even when called on a subclass. A null argument
     * makes matcher throw.
     */
    public boolean isValidPhoneNumber(String phoneNumber) {
        Pattern pattern = Pattern.compile(PHONE_PATTERN);
        Matcher matcher = pattern.matcher(phoneNumber);

        return matcher.matches();
    }

    public void setPassword(String password, Boolean isPasswordOptional) throws UserCredentialsException {
        this.password = password;

        // isPasswordOptional is unboxed here when the password is empty, so it must not be null
        // then.
        if ((password == null || password.equals("")) && !isPasswordOptional) {
            throw new UserCredentialsException(UserCredentialsException.ExceptionType.emptyPassword,
                    "Empty password field.");
        }
    }

    public void setUserAccount(String userAccount) throws UserCredentialsException {
        this.userAccount = userAccount != null ? userAccount.trim() : null;

        if (this.userAccount == null || this.userAccount.isEmpty()) {
            throw new UserCredentialsException(UserCredentialsException.ExceptionType.emptyUserAccount,
                    "Empty username field.");
        } else if (!Patterns.EMAIL_ADDRESS.matcher(this.userAccount).matches() && !isValidPhoneNumber(this.userAccount)) {
            throw new UserCredentialsException(UserCredentialsException.ExceptionType.invalidUserAccount,
                    "Invalid username e-mail or phone format.");
        }
    }
}
