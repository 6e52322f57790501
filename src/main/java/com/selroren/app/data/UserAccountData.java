/*
 * Builds a snapshot of the signed-in account from a LoginUserResponse. The constructor copies the
 * profile fields, works out order revenue and the first and last order dates, parses the birth
 * date and falls back to a fixed currency when none is given. It also indexes consents by id and
 * discount-alert products by product code. Callers then read values through getters and change a
 * few fields (cart count, pickup names, email, phone, transaction values) through setters. They
 * can check product codes against the alert map and take an independent copy of the consents,
 * while birth-date formatting reuses the Date parsed once in the constructor.
 */
package com.selroren.app.data;

import util.ValueUtils;

import com.selroren.app.di.template.model.LastOrderResponse;
import com.selroren.app.di.template.model.LoginUserResponse;
import com.selroren.app.di.template.model.ProductDetailsResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import report.ErrorReporter;

public class UserAccountData {

    public static final String PERMISSION_KEY_RECEIVE_POSTS = "POST";
    public static final String PERMISSION_KEY_RECEIVE_SMS = "SMS";
    public static final String PERMISSION_KEY_CALL_CENTER = "PHONE";

    public static final String PERMISSION_KEY_LOCATION_SERVICES = "GEOCODING";
    public static final String PERMISSION_KEY_USER_EMAIL = "EMAIL";

    public static final String PERMISSION_KEY_PRIVACY_KVKK = "KVKK";
    public static final String PERMISSION_KEY_LOYALTY_PROGRAM = "LOYALTY";
    public static final String PERMISSION_KEY_LOYALTY_PROGRAM_MEMBERSHIP = "LOYALTYPROGRAMMEMBERSHIP";


    private String userName;
    private String userSurname;
    private String pickupPersonFirstName;
    private String pickupPersonLastName;
    private String userEmailAddress;
    private String userDisplayName;
    private String authorizationToken;
    private String customerId;
    private int cartItemCount;
    private String userSignupDate;
    private String totalTransactionRevenue;
    private String userFirstTransactionDate;
    private String userLastTransactionDate;
    private String userPhoneNumber;

    private String stringBirthDate;
    /**
     * Stays null when the response has no birth date or the date fails to parse;
     * getFormattedBirthDate then returns stringBirthDate unchanged.
     */
    private Date formattedBirthDate;

    private String currentLanguageName;
    private String currencyName;
    private String currencySymbol;

    private HashMap<String, ConsentData> userPermissions;

    /**
     * Initialized here so that the no-argument constructor also leaves an empty map;
     * userPermissions has no initializer and stays null in that case.
     */
    private HashMap<String, DiscountAlertProductData> discountAlertProductList = new HashMap<>();

    private String genderDisplayName;
    private String gender;
    /**
     * Boxed values are copied straight from the response, so their getters may return null, and
     * unboxing that null in a condition would throw.
     */
    private Boolean redirectMandatoryProfilePage;
    private Boolean isSocialMediaLogin;

    /**
     * Reads every value from userResponse, which must not be null; the pickup-person names start
     * as the user's own name and surname and can be replaced later through their setters.
     */
    public UserAccountData(LoginUserResponse userResponse) {
        this.userName = userResponse.getUserName();
        this.userSurname = userResponse.getUserSurname();
        this.pickupPersonFirstName = userResponse.getUserName();
        this.pickupPersonLastName = userResponse.getUserSurname();
        this.userEmailAddress = userResponse.getUserEmail();
        this.userDisplayName = userResponse.getDisplayName();
        this.authorizationToken = userResponse.getUserToken();
        this.customerId = userResponse.getCustomerId();
        this.cartItemCount = userResponse.getCartItemCount();
        this.userSignupDate = userResponse.getCreationTime();


        // Orders are read in list order: revenue sums each order's total value, the first element
        // gives the first transaction date and the last element gives the last one; e.g. totals
        // 10.5 and 20.0 give "30.5".
        if(ValueUtils.hasItems(userResponse.getLastOrders())) {
            double totalPrice = 0;
            try {
                for (LastOrderResponse lastOrder : userResponse.getLastOrders()) {
                    totalPrice += lastOrder.getTotal().getValue();
                }
                // Assigned only after the whole loop succeeds, so a failure on any order's total
                // leaves revenue and both dates null, while a failure while reading the dates
                // leaves revenue set and the last date null.
                this.totalTransactionRevenue = String.valueOf(totalPrice);
                this.userFirstTransactionDate = userResponse.getLastOrders().get(0).getPlaced();
                this.userLastTransactionDate = userResponse.getLastOrders().get(userResponse.getLastOrders().size() - 1).getPlaced();
            } catch (Exception exceptWhenParseDates) {
                // incomplete order data leaves the transaction fields unset
            }
        } else {
            // Having no orders gives empty strings, unlike a failure above, which leaves the
            // fields null.
            this.totalTransactionRevenue = "";
            this.userFirstTransactionDate = "";
            this.userLastTransactionDate = "";
        }

        this.userPhoneNumber = userResponse.getPhone();

        this.stringBirthDate = userResponse.getBirthDate();


        if(ValueUtils.hasText(stringBirthDate)) {
            try {
                // Expects a local date-time such as "1990-05-17T00:00:00", read in the default
                // time zone; a parse failure is reported through ErrorReporter (prepare, then log)
                // and formattedBirthDate stays null.
                formattedBirthDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(this.stringBirthDate);
            } catch (Exception parseException) {
                ErrorReporter.getInstance().prepare();
                ErrorReporter.logger.log(parseException);

                parseException.printStackTrace();
            }
        }

        if (userResponse.getLanguage() != null) {
            // currentLanguageName stays null when the language or its name is missing.
            if(ValueUtils.hasText(userResponse.getLanguage().getName())) {
                this.currentLanguageName = userResponse.getLanguage().getName();
            }
        }

        // The symbol is taken along with the name even when the symbol itself is null; the fixed
        // pair below is used only when the currency or its name is missing.
        if (userResponse.getCurrency() != null && ValueUtils.hasText(userResponse.getCurrency().getName())) {
                     this.currencyName = userResponse.getCurrency().getName();
                     this.currencySymbol = userResponse.getCurrency().getSymbol();
        } else {
            this.currencyName = "TRY";
            this.currencySymbol = "\u20BA";
        }

        this.userPermissions = parsePermissions(userResponse.getConsents());
        this.discountAlertProductList = parseDiscountAlertProductList(userResponse.getDiscountAlertProducts());

        this.genderDisplayName = userResponse.getGenderDisplayName();
        this.gender = userResponse.getGender();

        this.redirectMandatoryProfilePage = userResponse.getRedirectMandatoryProfilePage();

        this.isSocialMediaLogin = userResponse.getSocialMediaLogin();
    }

    /**
     * Keys each product by getCode(); a repeated code keeps the later product, and a null list
     * yields an empty map, never null.
     */
    private HashMap<String, DiscountAlertProductData> parseDiscountAlertProductList(ArrayList<ProductDetailsResponse.Product> discountAlertProductList) {
        HashMap<String,DiscountAlertProductData> productDataHashMap = new HashMap<>();

        if(null!=discountAlertProductList) {
            for (ProductDetailsResponse.Product product : discountAlertProductList) {
                productDataHashMap.put(product.getCode(), new DiscountAlertProductData(product));
            }
        }

        return productDataHashMap;
    }

    /**
     * Keys each consent by its id string; a repeated id keeps the later consent, and a null list
     * yields an empty map.
     */
    private HashMap<String, ConsentData> parsePermissions(ArrayList<LoginUserResponse.Consent> consentList) {

        HashMap<String, ConsentData> userPermissions = new HashMap<>();

        if(null!=consentList) {
            for (LoginUserResponse.Consent consent : consentList) {
                userPermissions.put(consent.getIdString(), new ConsentData(consent.getIdString(), consent.getNameString(), consent.getDescription(), consent.isActive(), consent.getVersion()));
            }
        }

        return userPermissions;
    }

    /**
     * Rebuilds every ConsentData from its getters into a new map keyed by getId(), so changes to
     * the copy's map or entries do not reach the stored consents; it returns an empty map when no
     * permissions were parsed.
     */
    public HashMap<String, ConsentData> cloneUserPermissions() {
        HashMap<String, ConsentData> userPermissionsCloned = new HashMap<>();
        if(null!=userPermissions) {
            for (ConsentData consentData : userPermissions.values()) {
                userPermissionsCloned.put(consentData.getId(), new ConsentData(consentData.getId(), consentData.getName(), consentData.getDescription(), consentData.getActive(), consentData.getVersion()));
            }
        }
        return userPermissionsCloned;
    }

    /**
     * format is a SimpleDateFormat pattern; e.g. "dd.MM.yyyy" turns a parsed 1990-05-17 into
     * "17.05.1990". An invalid pattern is reported and, like a missing parsed date, falls back to
     * the raw birth-date string, which may itself be null.
     */
    public String getFormattedBirthDate(String format) {
        if(null!=this.formattedBirthDate) {
            try {
                return new SimpleDateFormat(format).format(this.formattedBirthDate);
            } catch (Exception dateFormatException) {
                ErrorReporter.getInstance().prepare();
                ErrorReporter.logger.log(dateFormatException);
                dateFormatException.printStackTrace();
            }
        }
        return this.stringBirthDate;
    }

    public String getAuthorizationToken() {
        return authorizationToken;
    }

    public int getCartItemCount() {
        return cartItemCount;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getCurrentLanguageName() {
        return currentLanguageName;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getGender() {
        return gender;
    }

    public String getGenderDisplayName() {
        return genderDisplayName;
    }

    public String getPickupPersonFirstName() {
        return pickupPersonFirstName;
    }

    public String getPickupPersonLastName() {
        return pickupPersonLastName;
    }

    public Boolean getRedirectMandatoryProfilePage() {
        return redirectMandatoryProfilePage;
    }

    public Boolean getSocialMediaLogin() {
        return isSocialMediaLogin;
    }

    public String getTotalTransactionRevenue() {
        return totalTransactionRevenue;
    }

    public String getUserDisplayName() {
        return userDisplayName;
    }

    public String getUserEmailAddress() {
        return userEmailAddress;
    }

    public String getUserFirstTransactionDate() {
        return userFirstTransactionDate;
    }

    public String getUserLastTransactionDate() {
        return userLastTransactionDate;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Returns the stored map itself, so changes made through it alter this account;
     * cloneUserPermissions gives an independent copy.
     */
    public HashMap<String, ConsentData> getUserPermissions() {
        return userPermissions;
    }

    public String getUserPhoneNumber() {
        return userPhoneNumber;
    }

    public String getUserSignupDate() {
        return userSignupDate;
    }

    public String getUserSurname() {
        return userSurname;
    }

    public void setCartItemCount(int cartItemCount) {
        this.cartItemCount = cartItemCount;
    }

    public void setPickupPersonFirstName(String pickupPersonFirstName) {
        this.pickupPersonFirstName = pickupPersonFirstName;
    }

    public void setPickupPersonLastName(String pickupPersonLastName) {
        this.pickupPersonLastName = pickupPersonLastName;
    }

    public void setTotalTransactionRevenue(String totalTransactionRevenue) {
        this.totalTransactionRevenue = totalTransactionRevenue;
    }

    public void setUserEmailAddress(String userEmailAddress) {
        this.userEmailAddress = userEmailAddress;
    }

    public void setUserFirstTransactionDate(String userFirstTransactionDate) {
        this.userFirstTransactionDate = userFirstTransactionDate;
    }

    public void setUserLastTransactionDate(String userLastTransactionDate) {
        this.userLastTransactionDate = userLastTransactionDate;
    }

    public void setUserPhoneNumber(String userPhoneNumber) {
        this.userPhoneNumber = userPhoneNumber;
    }

    /**
     * Leaves every field null, false-free or zero except discountAlertProductList, which starts as
     * an empty map.
     */
    public UserAccountData(){}

    /**
     * True only when productCode is non-null and the alert map holds a non-null entry for it; a
     * null or empty map gives false.
     */
    public boolean isProductInDiscountAlertList(String productCode) {
        boolean productIsInDiscountAlertList = false;
        if(null!=productCode && null!=discountAlertProductList && !discountAlertProductList.isEmpty()) {
            if(discountAlertProductList.get(productCode)!=null) {
                productIsInDiscountAlertList = true;
            }
        }
        return productIsInDiscountAlertList;
    }

    /**
     * Takes the first space-separated word, or the second when the name starts with a space; e.g.
     * " Ann Lee" splits into "", "Ann", "Lee" and gives "Ann". A result longer than ten characters
     * is cut to its first nine, so a 12-letter word yields 9 letters while a 10-letter word is
     * kept whole.
     */
    public String getUserNameFirstSplit(){
        String modifiedUserName=userName;
        if(ValueUtils.hasText(userName) && userName.contains(" ")){

            if(userName.split(" ")[0].length()>0)
                modifiedUserName=userName.split(" ")[0];
            else if(userName.split(" ").length>1)
                modifiedUserName=userName.split(" ")[1];

        }

        // A null userName skips the split and fails here with a NullPointerException, which is
        // reported, and null is returned.
        try {
            if (modifiedUserName.length() > 10)
                modifiedUserName = modifiedUserName.substring(0, 9);
        }catch (Exception e) {
            ErrorReporter.getInstance().prepare();
            ErrorReporter.logger.log(e);
        }

        return modifiedUserName;
    }

    @Override
    public String toString() {
        // Lists only the account, cart, language and currency fields; pickup names, phone,
        // consents and transaction values are left out.
        return "UserAccountData{" +
                "userName='" + userName + '\'' +
                ", userSurname='" + userSurname + '\'' +
                ", userEmailAddress='" + userEmailAddress + '\'' +
                ", userDisplayName='" + userDisplayName + '\'' +
                ", formattedBirthDate='" + formattedBirthDate + '\'' +
                ", authorizationToken='" + authorizationToken + '\'' +
                ", customerId='" + customerId + '\'' +
                ", cartItemCount=" + cartItemCount +
                ", currentLanguageName='" + currentLanguageName + '\'' +
                ", currencyName='" + currencyName + '\'' +
                ", currencySymbol='" + currencySymbol + '\'' +
                '}';
    }
}
