/*
 * Holds a raw page type string and a type string, and turns the page type into a PageType constant
 * by comparing it with each constant's text.
 */
package com.selroren.app.data.response;

public class CheckUserResponse {


    private String pageType;
    private String type;

    // Falls back to LOGIN when the page type matches none of the known values
    public PageType getPageType() {
        // The comparison ignores case and uses the toString text. For example, "Register" gives
        // REGISTER, while null or "login" gives LOGIN. GUEST_LOGIN is never returned here.
        PageType result = PageType.LOGIN;
        if (pageType != null && !pageType.equalsIgnoreCase(result.toString())) {
            if (pageType.equalsIgnoreCase(PageType.REGISTER.toString())) {
                result = PageType.REGISTER;
            } else if (pageType.equalsIgnoreCase(PageType.CHANGE_PASSWORD.toString())) {
                result = PageType.CHANGE_PASSWORD;
            }
        }
        return result;
    }

    public String getType() {
        return type;
    }


    public enum PageType {
        REGISTER("register"), LOGIN("login"), CHANGE_PASSWORD("changePassword"), GUEST_LOGIN("guest_login");

        public String text;

        PageType(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return this.text;
        }
    }
}
