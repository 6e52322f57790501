/*
 * Holds the profile data returned for a logged-in user: identity and contact strings, a cart
 * count, a token, a language and a currency object, consent entries, and lists of addresses,
 * products and recent orders. Each field carries a @JsonField key, and some keys differ from the
 * Java field name (uid for userEmail, firstName for userName, token for userToken, adresses for
 * addresses). The constructor fills only some of the fields. The others keep their defaults, and
 * phone is the only field with a setter. Language, Currency and Consent are non-static inner
 * classes, so building one with its constructor needs an enclosing LoginUserResponse instance, as
 * in outer.new Language(...).
 */
package com.selroren.app.di.template.model;

import java.util.ArrayList;

import json.JsonField;

public class LoginUserResponse {

    /**
     * The key is uid, but the value is stored and returned as userEmail, so renaming the field
     * leaves the key string unchanged.
     */
    @JsonField("uid")
    private String userEmail;

    @JsonField("birthDate")
    private String birthDate;

    @JsonField("phoneNumber")
    private String phone;

    /**
     * Primitive int, so it is 0 rather than null when never assigned.
     */
    @JsonField("cartItemCount")
    private int cartItemCount;

    @JsonField("customerId")
    private String customerId;

    @JsonField("firstName")
    private String userName;

    @JsonField("lastName")
    private String userSurname;

    @JsonField("name")
    private String displayName;

    @JsonField("token")
    private String userToken;

    @JsonField("creationTime")
    private String creationTime;

    @JsonField("language")
    private Language language;

    @JsonField("gender")
    private String gender;

    @JsonField("genderDisplayName")
    private String genderDisplayName;

    /**
     * The field initializer runs as part of the constructor, so a newly constructed instance holds
     * false here until something overwrites it.
     */
    @JsonField("redirectMandatoryProfilePage")
    private Boolean redirectMandatoryProfilePage = false;

    @JsonField("isSocialMediaLogin")
    private Boolean isSocialMediaLogin  = false;
    /**
     * Unboxes the Boolean field, so if the field has been set to null this throws
     * NullPointerException. getRedirectMandatoryProfilePage returns the wrapper instead and can
     * yield null.
     */
    public boolean getSocialMediaLogin() { return isSocialMediaLogin; }


    public Boolean getRedirectMandatoryProfilePage() {
        return redirectMandatoryProfilePage;
    }

    @JsonField("currency")
    private Currency currency;

    /**
     * The key string is adresses while the field and getter say addresses; the two are
     * independent, so changing one does not change the other.
     */
    @JsonField("adresses")
    private ArrayList<AddressResponse> addresses;

    @JsonField("favoriteProducts")
    private ArrayList<ProductDetailsResponse.Product> favoriteProducts;

    @JsonField("consents")
    private ArrayList<Consent> consents;

    @JsonField("lastOrders")
    private ArrayList<LastOrderResponse> lastOrders;

    @JsonField("stockAlertProducts")
    private ArrayList<ProductDetailsResponse.Product> stockAlertProducts;

    @JsonField("discountAlertProducts")
    private ArrayList<ProductDetailsResponse.Product> discountAlertProducts;

    /**
     * Stores every argument as given, including the caller's list instances, so later changes to
     * those lists show through the getters. gender, genderDisplayName, phone, creationTime and
     * both alert lists are not parameters and stay null, and the two Boolean flags keep their
     * initial false. Example: passing cartItemCount 3 and a consents list of two entries gives
     * getCartItemCount() == 3 and getConsents().size() == 2 on that same list object.
     */
    public LoginUserResponse(String userEmail, String userName, String userSurname, String displayName, String customerId, String birtDate, String token,
                             int cartItemCount, Language language, Currency currency, ArrayList<Consent> consents, ArrayList<AddressResponse> addresses,
                             ArrayList<ProductDetailsResponse.Product> favoriteProducts, ArrayList<LastOrderResponse>lastOrders) {
        this.userEmail = userEmail;
        this.userName = userName;
        this.userSurname = userSurname;
        this.displayName = displayName;
        this.customerId = customerId;
        this.birthDate = birtDate;
        this.userToken = token;
        this.cartItemCount = cartItemCount;
        this.language = language;
        this.currency = currency;
        this.consents = consents;
        this.addresses = addresses;
        this.favoriteProducts = favoriteProducts;
        this.lastOrders = lastOrders;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getGender() {
        return gender;
    }

    public String getGenderDisplayName() {
        return genderDisplayName;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public int getCartItemCount() {
        return cartItemCount;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserSurname() {
        return userSurname;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getUserToken() {
        return userToken;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public Language getLanguage() {
        return language;
    }

    public Currency getCurrency() {
        return currency;
    }

    /**
     * Returns the stored list itself, not a copy, so callers that add or remove entries change
     * this response. It is null when null was passed to the constructor.
     */
    public ArrayList<AddressResponse> getAddresses() {
        return addresses;
    }

    public ArrayList<ProductDetailsResponse.Product> getFavoriteProducts() {
        return favoriteProducts;
    }

    public String getCustomerId() {
        return customerId;
    }

    public ArrayList<Consent> getConsents() {
        return consents;
    }

    public ArrayList<LastOrderResponse> getLastOrders() {
        return lastOrders;
    }


    /**
     * This field and discountAlertProducts are not assigned by the constructor, so they stay null
     * unless populated some other way.
     */
    public ArrayList<ProductDetailsResponse.Product> getStockAlertProducts() {
        return stockAlertProducts;
    }

    public ArrayList<ProductDetailsResponse.Product> getDiscountAlertProducts() {
        return discountAlertProducts;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * The only setter in the class; phone is also absent from the constructor, so this is the only
     * method here that gives it a value.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public String toString() {
        // Lists the constructor-set fields except lastOrders, and leaves out gender, phone,
        // creationTime, the two flags and the alert lists. Nested objects print through their own
        // toString, and null values print as null.
        return "LoginUserResponse{" +
                "userEmail='" + userEmail + '\'' +
                ", birthDate='" + birthDate + '\'' +
                ", cartItemCount=" + cartItemCount +
                ", customerId='" + customerId + '\'' +
                ", userName='" + userName + '\'' +
                ", userSurname='" + userSurname + '\'' +
                ", displayName='" + displayName + '\'' +
                ", userToken='" + userToken + '\'' +
                ", language=" + language +
                ", currency=" + currency +
                ", addresses=" + addresses +
                ", favoriteProducts=" + favoriteProducts +
                ", consents=" + consents +
                '}';
    }

    /**
     * As a non-static inner class, each instance keeps a reference to its enclosing
     * LoginUserResponse. isActive is a primitive boolean and defaults to false when not assigned.
     */
    public class Language {
        @JsonField("isocode")
        private String languageCode;

        @JsonField("name")
        private String name;

        @JsonField("nativeName")
        private String nativeName;

        @JsonField("active")
        private boolean isActive;

        public Language(String languageCode, String name, String nativeName, boolean isActive) {
            this.languageCode = languageCode;
            this.name = name;
            this.nativeName = nativeName;
            this.isActive = isActive;
        }

        public String getLanguageCode() {
            return languageCode;
        }

        public String getName() {
            return name;
        }

        public String getNativeName() {
            return nativeName;
        }

        public boolean isActive() {
            return isActive;
        }

        @Override
        public String toString() {
            return "Language{" +
                    "languageCode='" + languageCode + '\'' +
                    ", name='" + name + '\'' +
                    ", nativeName='" + nativeName + '\'' +
                    ", isActive=" + isActive +
                    '}';
        }
    }

    /**
     * Mirrors Language with symbol in place of nativeName, uses the same isocode, name and active
     * keys, and is likewise tied to an outer instance.
     */
    public class Currency {
        @JsonField("isocode")
        private String currencyCode;

        @JsonField("name")
        private String name;

        @JsonField("symbol")
        private String symbol;

        @JsonField("active")
        private boolean isActive;

        public Currency(String currencyCode, String name, String symbol, boolean isActive) {
            this.currencyCode = currencyCode;
            this.name = name;
            this.symbol = symbol;
            this.isActive = isActive;
        }

        public String getCurrencyCode() {
            return currencyCode;
        }

        public String getName() {
            return name;
        }

        public String getSymbol() {
            return symbol;
        }

        public boolean isActive() {
            return isActive;
        }

        @Override
        public String toString() {
            return "Currency{" +
                    "currencyCode='" + currencyCode + '\'' +
                    ", name='" + name + '\'' +
                    ", symbol='" + symbol + '\'' +
                    ", isActive=" + isActive +
                    '}';
        }
    }

    /**
     * Each field is declared next to its getter, and the id and name getters carry a String
     * suffix. version is a long, so values beyond int range fit without overflow.
     */
    public class Consent {

        @JsonField("id")
        private String id;

        public String getIdString(){
            return  id;
        }

        @JsonField("description")
        private String description;

        public String getDescription(){
            return  description;
        }

        @JsonField("name")
        private String name;

        public String getNameString(){
            return  name;
        }

        @JsonField("isActive")
        private boolean isActive;

        public boolean isActive(){
            return  isActive;
        }

        @JsonField("version")
        private long version;

        public long getVersion(){
            return version;
        }

        public Consent(String id, String description, String name, boolean isActive, long version) {
            this.id = id;
            this.description = description;
            this.name = name;
            this.isActive = isActive;
            this.version = version;
        }

        @Override
        public String toString() {
            return "Constent{" +
                    "id='" + id + '\'' +
                    ", description='" + description + '\'' +
                    ", name='" + name + '\'' +
                    ", isActive=" + isActive +
                    ", version=" + version +
                    '}';
        }
    }

}
