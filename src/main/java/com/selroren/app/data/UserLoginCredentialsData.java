/*
 * Holds login credentials and checks them as they are set. Failures raise UserCredentialsException
 * with a type that tells empty values from malformed ones. A static helper also compares a new
 * password with its confirmation.
 */
package com.selroren.app.data;

import android.util.Patterns;

import com.selroren.app.data.exceptions.UserCredentialsException;

import lombok.SneakyThrows;

public class UserLoginCredentialsData {

    private String PASSWORD_PATTERN= "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=\\S+$).{8,}$";
    private String userAccount;
    private String password;

    /**
     * Emptiness is checked before equality, so a mismatch is reported only when both fields are
     * filled; the first value is rejected when blank after trimming, but the confirmation only
     * when null or exactly "", so "  " passes that check and then must equal the first.
     */
    public static void doPasswordsMatch(String newPassword, String newPasswordConfirm) throws UserCredentialsException {


        if (newPassword == null || newPassword.trim().length() == 0) {
            throw new UserCredentialsException(UserCredentialsException.ExceptionType.invalidPassword, "Empty first password field.");
        }


        if (newPasswordConfirm == null || newPasswordConfirm.equals("")) {
            throw new UserCredentialsException(UserCredentialsException.ExceptionType.invalidPassword, "Empty second password field.");
        }


        if (!newPassword.equals(newPasswordConfirm)) {
            throw new UserCredentialsException(UserCredentialsException.ExceptionType.passwordsDoNotMatch, "Passwords characters do not match exactly!");
        }
    }

    public String getPassword() {
        return password;
    }


    public String getUserAccount() {
        return userAccount;
    }


    public void setPassword(String password, Boolean isSocialMediaLogin) throws UserCredentialsException {

        this.password = password;
        // Empty passwords are allowed for social-media logins; isSocialMediaLogin is unboxed only
        // when the password is empty, so a null flag then throws a NullPointerException.
        if ((password == null || password.equals("")) && !isSocialMediaLogin) {
            throw new UserCredentialsException(UserCredentialsException.ExceptionType.emptyPassword, "Empty password field.");
        }
    }


    /**
     * SneakyThrows lets the checked UserCredentialsException leave this method without a throws
     * clause.
     */
    @SneakyThrows
    public void setUserAccount(String userAccount) {

        this.userAccount = userAccount;
        if (userAccount == null || userAccount.trim().length() == 0) {
            throw new UserCredentialsException(UserCredentialsException.ExceptionType.emptyUserAccount, "Empty username field.");
        }

        // Runs only after the emptiness check, so a blank value is reported as emptyUserAccount
        // rather than as invalidUserAccount.
        if (!Patterns.EMAIL_ADDRESS.matcher(userAccount).matches()) {
            throw new UserCredentialsException(UserCredentialsException.ExceptionType.invalidUserAccount, "Invalid username e-mail format.");
        }

    }
}
