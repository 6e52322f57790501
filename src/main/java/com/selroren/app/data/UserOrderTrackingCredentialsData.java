/*
 * Holds the order number and email used to look up an order. Each setter stores its value and then
 * throws UserOrderTrackingCredentialsExceptions when the value is rejected.
 */
package com.selroren.app.data;

import android.util.Patterns;

import com.selroren.app.data.exceptions.UserOrderTrackingCredentialsExceptions;

public class UserOrderTrackingCredentialsData {
    private String orderNumber;
    private String userEmail;


    public String getOrderNumber() {
        return orderNumber;
    }


    public String getUserEmail() {
        return userEmail;
    }


    public void setOrderNumber(String orderNumber) throws UserOrderTrackingCredentialsExceptions {

        this.orderNumber = orderNumber;
        if (orderNumber == null || orderNumber.trim().length() == 0) {
            throw new UserOrderTrackingCredentialsExceptions(UserOrderTrackingCredentialsExceptions.ExceptionType.emptyOrderNumber, "Empty password field.");
        }
    }


    public void setUserEmail(String userEmail) throws UserOrderTrackingCredentialsExceptions {

        this.userEmail = userEmail;
        if (userEmail == null || userEmail.trim().length() == 0) {
            throw new UserOrderTrackingCredentialsExceptions(UserOrderTrackingCredentialsExceptions.ExceptionType.emptyUserAccount, "Empty username field.");
        }

        // Reached only for non-blank input, so emptiness and bad format produce different
        // exception types.
        if (!Patterns.EMAIL_ADDRESS.matcher(userEmail).matches()) {
            throw new UserOrderTrackingCredentialsExceptions(UserOrderTrackingCredentialsExceptions.ExceptionType.invalidUserAccount, "Invalid username e-mail format.");
        }
    }
}
