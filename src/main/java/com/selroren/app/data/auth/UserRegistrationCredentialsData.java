/*
 * Extends the login credentials with registration fields: name, surname, phone number and birth
 * date. Each setter checks its value and throws a UserCredentialsException of a field-specific
 * type. The password and account rules are inherited unchanged.
 */
package com.selroren.app.data.auth;

import com.selroren.core.data.exceptions.UserCredentialsException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UserRegistrationCredentialsData extends UserLoginCredentialsData {

    /**
     * The surname pattern needs at least one ASCII letter, no whitespace, and two or more
     * characters.
     */
    final String PASSWORD_PATTERN = "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=\\S+$).{8,}$";
    final String SURNAME_PATTERN = "^(?=.*[a-zA-Z])(?=\\S+$).{2,}$";

    /**
     * Matches lowercase identifier-style text: a letter or underscore followed by letters, digits
     * or underscores.
     */
    public static String NAME_PATTERN = "[a-z_][a-z0-9_]*";
    /**
     * Needs at least ten non-space characters including one digit. This is looser than the
     * parent's private pattern, which setUserAccount still uses.
     */
    public static String PHONE_PATTERN = "^(?=.*[0-9])(?=\\S+$).{10,}$";


    private String userName, userSurname, userPhoneNumber, userBirthDate, userGender;

    public String getUserBirthDate() {
        return userBirthDate;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhoneNumber() {
        return userPhoneNumber;
    }

    public String getUserSurname() {
        return userSurname;
    }

    @Override
    public void setPassword(String password, Boolean isPasswordOptional) throws UserCredentialsException {
        super.setPassword(password, isPasswordOptional);
    }

    public void setUserBirthDate(String userBirthDate) throws UserCredentialsException {
        // Only null is rejected, so an empty string is accepted. The value is stored only after
        // the check passes.
        if (userBirthDate == null) {
            throw new UserCredentialsException(UserCredentialsException.ExceptionType.emptyBirthDate,
                    "Doğum tarihi boş bırakılamaz.");
        }

        this.userBirthDate = userBirthDate;
    }

    public void setUserName(String userName) throws UserCredentialsException {
        // Stored before the check, so a rejected name still stays in the field.
        this.userName = userName;
        if (userName == null || userName.trim().length() == 0) {
            throw new UserCredentialsException(UserCredentialsException.ExceptionType.emptyUserName,
                    "Empty user name field.");
        }
    }

    public void setUserPhoneNumber(String userPhoneNumber) throws UserCredentialsException {
        // Stored before validation, so an invalid number remains in the field after the exception.
        this.userPhoneNumber = userPhoneNumber;

        if (userPhoneNumber == null || userPhoneNumber.trim().length() == 0) {
            throw new UserCredentialsException(UserCredentialsException.ExceptionType.emptyPhoneNumber,
                    "Empty phone number field.");
        } else {
            Pattern pattern = Pattern.compile(PHONE_PATTERN);
            Matcher matcher = pattern.matcher(userPhoneNumber);
            if (!matcher.matches()) {
                throw new UserCredentialsException(UserCredentialsException.ExceptionType.invalidPhoneNumber,
                        "Invalid phone number format.");
            }
        }
    }

    public void setUserSurname(String userSurname) throws UserCredentialsException {
        this.userSurname = userSurname;
        if (userSurname == null || userSurname.trim().length() == 0) {
            throw new UserCredentialsException(UserCredentialsException.ExceptionType.emptyUserSurname,
                    "Empty user surname field.");
        }
    }
}
