/*
 * Extends the login credentials with name, surname, birth date and phone, each checked in its own
 * setter. Failures raise UserCredentialsException, thrown without a throws clause through
 * SneakyThrows.
 */
package com.selroren.app.data;

import com.selroren.app.data.exceptions.UserCredentialsException;

import java.util.regex.Pattern;

import lombok.SneakyThrows;

public class UserRegistrationCredentialsData extends UserLoginCredentialsData {

    public static String NAME_PATTERN = "[a-z_][a-z0-9_]*";
    public final String PASSWORD_PATTERN= "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=\\S+$).{8,}$";
    /**
     * At least ten characters, no whitespace and at least one digit: "5551234567" matches, while
     * "555 123 4567" (spaces) and "555123456" (nine characters) fail.
     */
    public static String PHONE_PATTERN= "^(?=.*[0-9])(?=\\S+$).{10,}$";
    public final String SURNAME_PATTERN= "^(?=.*[a-zA-Z])(?=\\S+$).{2,}$";

    private String userSurname;
    private String userName;
    private String userBirthDate;
    private String userPhoneNumber;
    private String userGender;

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
    public void setPassword(String password, Boolean isSocialMedia) throws UserCredentialsException {

        super.setPassword(password, isSocialMedia);

    }


    @SneakyThrows
    public void setUserBirthDate(String userBirthDate) {
        // Only null is rejected, so an empty string is accepted; unlike the other setters, a
        // rejected value leaves the previous birth date in place.
        if (userBirthDate != null) {
            this.userBirthDate = userBirthDate;
        } else {
            throw new UserCredentialsException(UserCredentialsException.ExceptionType.emptyBirthDate, "Doğum tarihi boş bırakılamaz.");
        }
    }


    @SneakyThrows
    public void setUserName(String userName) {
        this.userName = userName;
        if (userName == null || userName.trim().length() == 0) {
            throw new UserCredentialsException(UserCredentialsException.ExceptionType.emptyUserName, "Empty user name field.");
        }
    }


    @SneakyThrows
    public void setUserPhoneNumber(String userPhoneNumber) {
        this.userPhoneNumber = userPhoneNumber;
        // The emptiness check comes first, so blank input reports emptyPhoneNumber and only
        // non-blank input is matched against PHONE_PATTERN.
        if (userPhoneNumber == null || userPhoneNumber.trim().length() == 0) {
            throw new UserCredentialsException(UserCredentialsException.ExceptionType.emptyPhoneNumber, "Empty phone number field.");
        }
        else if(!Pattern.compile(PHONE_PATTERN).matcher(userPhoneNumber).matches()) {
            throw new UserCredentialsException(UserCredentialsException.ExceptionType.invalidPhoneNumber, "Invalid phone number format.");
        }
    }


    @SneakyThrows
    public void setUserSurname(String userSurname) {
        this.userSurname = userSurname;

        if (userSurname == null || userSurname.trim().length() == 0) {
            throw new UserCredentialsException(UserCredentialsException.ExceptionType.emptyUserSurname, "Empty user surname field.");
        }

    }
}
