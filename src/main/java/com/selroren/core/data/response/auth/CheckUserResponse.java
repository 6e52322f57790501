/*
 * Holds the result of a user check: a page-type text, a phone number and a type string, each read
 * through a getter. getPageType turns the text into a PageType constant by case-insensitive
 * matching and uses LOGIN as the default, so callers always get a non-null constant.
 */
package com.selroren.core.data.response.auth;

public class CheckUserResponse {

    /**
     * Each constant carries the text that getPageType compares against and that toString returns,
     * so OTP_SUCCESS prints as otpValidationSuccess rather than as its constant name.
     */
    public enum PageType {
        REGISTER("register"), LOGIN("login"), CHANGE_PASSWORD("changePassword"), GUEST_LOGIN("guest_login"),
        OTP_VALIDATION("otpValidation"), LOGIN_SEND_OTP_SCREEN("loginSendOtpScreen"),
        LOGIN_OTP_VALIDATION_SUCCESS("loginOtpValidationSuccess"), OTP_SUCCESS("otpValidationSuccess");

        public String text;

        PageType(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }
    }

    /**
     * The raw text is kept as received; only getPageType interprets it.
     */
    private String pageType;
    private String phoneNumber;
    private String type;

    /**
     * Matches pageType case-insensitively against each constant's text, so "OTPVALIDATION" gives
     * OTP_VALIDATION. Only five constants can come back. GUEST_LOGIN, LOGIN_SEND_OTP_SCREEN,
     * LOGIN_OTP_VALIDATION_SUCCESS, any unknown text and a null pageType fall back to LOGIN.
     */
    public PageType getPageType() {
        if (pageType == null || pageType.equalsIgnoreCase(PageType.LOGIN.toString()))
            return PageType.LOGIN;
        else if (pageType.equalsIgnoreCase(PageType.REGISTER.toString()))
            return PageType.REGISTER;
        else if (pageType.equalsIgnoreCase(PageType.CHANGE_PASSWORD.toString()))
            return PageType.CHANGE_PASSWORD;
        else if (pageType.equalsIgnoreCase(PageType.OTP_VALIDATION.toString()))
            return PageType.OTP_VALIDATION;
        else if (pageType.equalsIgnoreCase(PageType.OTP_SUCCESS.toString()))
            return PageType.OTP_SUCCESS;

        return PageType.LOGIN;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getType() {
        return type;
    }

}
