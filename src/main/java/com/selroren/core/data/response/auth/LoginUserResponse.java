/*
 * Maps a signed-in customer's profile from JSON through Gson annotations. Each field names its
 * JSON key, and several keys differ from the Java names, such as uid for userEmail and token for
 * userToken. Consent, Currency and Language objects, along with lists of addresses, products and
 * last orders, are held as read. The constructor builds an instance from fourteen values and
 * leaves the other fields at their defaults, and setPhone is the only setter. getSocialMediaLogin
 * turns a nullable flag into a primitive.
 */
package com.selroren.core.data.response.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selroren.core.data.model.AddressResponse;
import com.selroren.core.data.model.ProductDetailsResponse;
import com.selroren.core.data.response.order.LastOrderResponse;

import java.util.ArrayList;

public class LoginUserResponse {

    /**
     * Reads the JSON key spelled adresses, so changing the annotation value changes which key is
     * matched.
     */
    @SerializedName("adresses")
    @Expose
    private ArrayList<AddressResponse> addresses;

    @SerializedName("birthDate")
    @Expose
    private String birthDate;

    /**
     * This is a primitive int, so a missing key leaves it at 0 rather than null.
     */
    @SerializedName("cartItemCount")
    @Expose
    private int cartItemCount;

    @SerializedName("consents")
    @Expose
    private ArrayList<Consent> consents;

    @SerializedName("creationTime")
    @Expose
    private String creationTime;

    @SerializedName("currency")
    @Expose
    private Currency currency;

    @SerializedName("customerId")
    @Expose
    private String customerId;

    @SerializedName("discountAlertProducts")
    @Expose
    private ArrayList<ProductDetailsResponse.Product> discountAlertProducts;

    /**
     * Filled from the JSON key name, while firstName and lastName go to userName and userSurname.
     */
    @SerializedName("name")
    @Expose
    private String displayName;

    @SerializedName("favoriteProducts")
    @Expose
    private ArrayList<ProductDetailsResponse.Product> favoriteProducts;

    @SerializedName("gender")
    @Expose
    private String gender;

    @SerializedName("genderDisplayName")
    @Expose
    private String genderDisplayName;

    @SerializedName("language")
    @Expose
    private Language language;

    @SerializedName("lastOrders")
    @Expose
    private ArrayList<LastOrderResponse> lastOrders;

    /**
     * Filled from phoneNumber. The constructor does not set it, so only Gson or setPhone can.
     */
    @SerializedName("phoneNumber")
    @Expose
    private String phone;

    /**
     * Boxed Boolean with a false initializer. The constructor leaves it false, and
     * getRedirectMandatoryProfilePage hands it back unchanged, so a JSON null here reaches the
     * caller as null.
     */
    @SerializedName("redirectMandatoryProfilePage")
    @Expose
    private Boolean redirectMandatoryProfilePage = false;

    @SerializedName("isSocialMediaLogin")
    @Expose
    private Boolean isSocialMediaLogin = false;

    @SerializedName("stockAlertProducts")
    @Expose
    private ArrayList<ProductDetailsResponse.Product> stockAlertProducts;

    /**
     * The JSON key uid is read into the email field, and getUserEmail returns it.
     */
    @SerializedName("uid")
    @Expose
    private String userEmail;

    @SerializedName("firstName")
    @Expose
    private String userName;

    @SerializedName("lastName")
    @Expose
    private String userSurname;

    /**
     * Session token from the JSON key token. toString prints it in full.
     */
    @SerializedName("token")
    @Expose
    private String userToken;

    /**
     * Sets fourteen fields in an argument order that does not follow the field order.
     * creationTime, gender, genderDisplayName, phone, discountAlertProducts and stockAlertProducts
     * stay null, and the two Boolean flags keep false. The list arguments are stored by reference,
     * so later changes to them show through the getters.
     */
    public LoginUserResponse(String userEmail, String userName, String userSurname, String displayName,
                             String customerId, String birthDate, String userToken, int cartItemCount,
                             Language language, Currency currency, ArrayList<Consent> consents,
                             ArrayList<AddressResponse> addresses, ArrayList<ProductDetailsResponse.Product> favoriteProducts,
                             ArrayList<LastOrderResponse> lastOrders) {
        this.userEmail = userEmail;
        this.userName = userName;
        this.userSurname = userSurname;
        this.displayName = displayName;
        this.customerId = customerId;
        this.birthDate = birthDate;
        this.userToken = userToken;
        this.cartItemCount = cartItemCount;
        this.language = language;
        this.currency = currency;
        this.consents = consents;
        this.addresses = addresses;
        this.favoriteProducts = favoriteProducts;
        this.lastOrders = lastOrders;
    }

    public ArrayList<AddressResponse> getAddresses() {
        return addresses;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public int getCartItemCount() {
        return cartItemCount;
    }

    public ArrayList<Consent> getConsents() {
        return consents;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public Currency getCurrency() {
        return currency;
    }

    public String getCustomerId() {
        return customerId;
    }

    public ArrayList<ProductDetailsResponse.Product> getDiscountAlertProducts() {
        return discountAlertProducts;
    }

    public String getDisplayName() {
        return displayName;
    }

    public ArrayList<ProductDetailsResponse.Product> getFavoriteProducts() {
        return favoriteProducts;
    }

    public String getGender() {
        return gender;
    }

    public String getGenderDisplayName() {
        return genderDisplayName;
    }

    public Language getLanguage() {
        return language;
    }

    public ArrayList<LastOrderResponse> getLastOrders() {
        return lastOrders;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Returns the boxed flag as stored; unlike getSocialMediaLogin, it does not map null to false.
     */
    public Boolean getRedirectMandatoryProfilePage() {
        return redirectMandatoryProfilePage;
    }

    /**
     * Boolean.TRUE.equals gives true only for a stored TRUE, so both FALSE and null yield false
     * without an unboxing NullPointerException.
     */
    public boolean getSocialMediaLogin() {
        return Boolean.TRUE.equals(isSocialMediaLogin);
    }

    public ArrayList<ProductDetailsResponse.Product> getStockAlertProducts() {
        return stockAlertProducts;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserSurname() {
        return userSurname;
    }

    public String getUserToken() {
        return userToken;
    }

    /**
     * The only mutator. It lets callers fill in the phone after construction, because the
     * constructor has no phone argument.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public String toString() {
        // Prints thirteen of the constructor's fields, token included, but not lastOrders. Phone,
        // gender, genderDisplayName, creationTime, the alert product lists and both flags are also
        // left out. Nested objects print through their own toString.
        return "LoginUserResponse{" + "userEmail='" + userEmail + '\'' + ", birthDate='" + birthDate + '\'' +
                ", cartItemCount=" + cartItemCount + ", customerId='" + customerId + '\'' + ", userName='" +
                userName + '\'' + ", userSurname='" + userSurname + '\'' + ", displayName='" + displayName + '\'' +
                ", userToken='" + userToken + '\'' + ", language=" + language + ", currency=" + currency +
                ", addresses=" + addresses + ", favoriteProducts=" + favoriteProducts + ", consents=" + consents + '}';
    }

    /**
     * Non-static inner class, so building one outside Gson needs an enclosing instance, as in
     * outer.new Consent(...). The id and name are read through getIdString and getNameString.
     */
    public class Consent {

        @SerializedName("description")
        @Expose
        private String description;

        @SerializedName("id")
        @Expose
        private String id;

        /**
         * Primitive, so an absent isActive key reads as false.
         */
        @SerializedName("isActive")
        @Expose
        private boolean isActive;

        @SerializedName("name")
        @Expose
        private String name;

        /**
         * Long version number, which is 0 when the key is absent.
         */
        @SerializedName("version")
        @Expose
        private long version;

        public Consent(String id, String description, String name, boolean isActive, long version) {
            this.id = id;
            this.description = description;
            this.name = name;
            this.isActive = isActive;
            this.version = version;
        }

        public String getDescription() {
            return description;
        }

        public String getIdString() {
            return id;
        }

        public String getNameString() {
            return name;
        }

        public long getVersion() {
            return version;
        }

        public boolean isActive() {
            return isActive;
        }

        @Override
        public String toString() {
            return "Constent{" + "id='" + id + '\'' + ", description='" + description + '\'' +
                    ", name='" + name + '\'' + ", isActive=" + isActive + ", version=" + version + '}';
        }

    }

    /**
     * Inner class like Consent. The JSON isocode is exposed as getCurrencyCode, and the key active
     * fills isActive.
     */
    public class Currency {

        @SerializedName("isocode")
        @Expose
        private String isocode;

        @SerializedName("name")
        @Expose
        private String name;

        @SerializedName("symbol")
        @Expose
        private String symbol;

        @SerializedName("active")
        @Expose
        private boolean isActive;

        public Currency(String isocode, String name, String symbol, boolean isActive) {
            this.isocode = isocode;
            this.name = name;
            this.symbol = symbol;
            this.isActive = isActive;
        }

        public String getCurrencyCode() {
            return isocode;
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
            // Labels isocode as currencyCode in the printed text, matching the getter name rather
            // than the JSON key.
            return "Currency{" + "currencyCode='" + isocode + '\'' + ", name='" + name + '\'' +
                    ", symbol='" + symbol + '\'' + ", isActive=" + isActive + '}';
        }

    }

    /**
     * Same shape as Currency: isocode is exposed as getLanguageCode, active fills isActive, and
     * nativeName is kept beside name.
     */
    public class Language {

        @SerializedName("isocode")
        @Expose
        private String isocode;

        @SerializedName("active")
        @Expose
        private boolean isActive;

        @SerializedName("name")
        @Expose
        private String name;

        @SerializedName("nativeName")
        @Expose
        private String nativeName;

        public Language(String isocode, String name, String nativeName, boolean isActive) {
            this.isocode = isocode;
            this.name = name;
            this.nativeName = nativeName;
            this.isActive = isActive;
        }

        public String getLanguageCode() {
            return isocode;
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
            return "Language{" + "languageCode='" + isocode + '\'' + ", name='" + name + '\'' +
                    ", nativeName='" + nativeName + '\'' + ", isActive=" + isActive + '}';
        }
    }

}
