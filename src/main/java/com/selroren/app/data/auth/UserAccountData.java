/*
 * Builds an in-memory account profile from either a profile-init response or a login response,
 * filling in defaults for missing values as it copies fields. The login constructor also works out
 * order revenue, first and last order dates, a consent map keyed by id and a discount-alert map
 * keyed by product code. The profile-init constructor leaves these unset until setOrdersResponse
 * fills the order figures. Getters apply fallbacks when read, such as the ₺ symbol, a trimmed
 * phone number and a reformatted birth date. The object is mutable: setters and the public consent
 * map change it in place.
 */
package com.selroren.app.data.auth;

import com.selroren.app.data.product.DiscountAlertProductData;
import com.selroren.app.utils.CrashlyticsUtil;
import com.selroren.app.utils.StaticUtil;
import com.selroren.core.data.model.ProductDetailsResponse;
import com.selroren.core.data.request.ConsentData;
import com.selroren.core.data.response.auth.LoginUserResponse;
import com.selroren.core.data.response.order.LastOrderResponse;
import com.selroren.core.data.response.order.MeLastOrdersResponse;
import com.selroren.core.data.response.order.OrdersResponseItem;
import com.selroren.core.data.response.profile.MeInitResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class UserAccountData {
    /**
     * The transaction fields hold text: revenue is a stringified double sum, and the dates are the
     * orders' placed values as received. They stay null until a login response or
     * setOrdersResponse fills them.
     */
    private String userName, userSurname, userEmailAddress, userDisplayName, customerId, userSignupDate, totalTransactionRevenue, userFirstTransactionDate, userLastTransactionDate, userPhoneNumber;
    private String stringBirthDate;
    /**
     * Parsed form of stringBirthDate. It is null when that string was empty or failed to parse,
     * and getFormattedBirthDate then returns the raw string instead.
     */
    private Date formattedBirthDate;
    private String currentLanguageName, currencyName, currencySymbol;
    private String genderDisplayName, gender;
    private String nationality, nationalityDisplayName, profession, professionDisplayName;
    private Boolean redirectMandatoryProfilePage, isSocialMediaLogin;
    /**
     * Keyed by product code. Only the login constructor replaces it, so an object built any other
     * way keeps this empty map.
     */
    private HashMap<String, DiscountAlertProductData> discountAlertProductList = new HashMap<String, DiscountAlertProductData>();
    /**
     * Null means the response gave no value, and getGetCustomerServiceDisabled then reports true.
     */
    private Boolean isGetCustomerServiceDisabled = null;
    private Boolean isSelrorenEmployee = false;
    /**
     * The profile-init constructor overwrites this default with whatever the response holds, null
     * included.
     */
    private Long employeeUseablePoint = 0L;
    private Boolean whatsappConsentRequest;


    /**
     * userPermissions is keyed by each consent's id string. A lookup with one of these keys finds
     * an entry only when the server's id equals it exactly.
     */
    public static final String PERMISSION_KEY_LOYALTY_PROGRAM = "LOYALTY";
    public static final String PERMISSION_KEY_LOYALTY_PROGRAM_MEMBERSHIP = "LOYALTYPROGRAMMEMBERSHIP";
    public static final String PERMISSION_KEY_CALL_CENTER = "PHONE";
    public static final String PERMISSION_KEY_RECEIVE_SMS = "SMS";
    public static final String PERMISSION_KEY_RECEIVE_POSTS = "POST";
    public static final String PERMISSION_KEY_USER_EMAIL = "EMAIL";
    public static final String PERMISSION_KEY_LOCATION_SERVICES = "GEOCODING";
    public static final String PERMISSION_KEY_WHATSAPP = "WHATSAPP";
    public static final String PERMISSION_KEY_PRIVACY_KVKK = "KVKK";
    /**
     * Public and mutable. It is filled only by the login constructor and stays null for the other
     * two constructors.
     */
    public HashMap<String, ConsentData> userPermissions;

    private int cartItemCount = 0;

    /**
     * Quotes every T so SimpleDateFormat treats it as a literal instead of failing on an unknown
     * pattern letter. For example, "yyyy-MM-ddTHH:mm" becomes "yyyy-MM-dd'T'HH:mm", while
     * "dd.MM.yyyy" passes through unchanged.
     */
    private String normalizeBirthDatePattern(String pattern) {
        if (pattern == null) {
            return null;
        }
        return pattern.replace("T", "'T'");
    }

    /**
     * Skips null products and products with a null or empty code. If two products share a code,
     * the later one replaces the earlier entry.
     */
    private HashMap<String, DiscountAlertProductData> parseDiscountAlertProductList(ArrayList<ProductDetailsResponse.Product> alertProducts) {
        HashMap<String, DiscountAlertProductData> hashMap = new HashMap<>();
        if (alertProducts != null) {
            for (ProductDetailsResponse.Product alertProduct : alertProducts) {
                if (alertProduct != null && StaticUtil.notNullOrEmpty(alertProduct.getCode()))
                    hashMap.put(alertProduct.getCode(), new DiscountAlertProductData(alertProduct));
            }
        }
        return hashMap;
    }

    /**
     * Builds new ConsentData objects carrying only id and active flag, so editing the copy leaves
     * the stored entries untouched. Names, descriptions and versions are not carried over. A null
     * userPermissions yields an empty map.
     */
    public HashMap<String, ConsentData> cloneUserPermissions() {
        HashMap<String, ConsentData> hashMap = new HashMap<>();
        if (userPermissions != null) {
            for (ConsentData consent : userPermissions.values()) {
                hashMap.put(consent.getId(), new ConsentData(consent.getId(), consent.getActive()));
            }
        }
        return hashMap;
    }

    public UserAccountData() {
    }
    /**
     * Copies the profile-init response. Consents, discount alerts and transaction figures are not
     * part of this response and are left unset here.
     */
    public UserAccountData(MeInitResponse meInitResponse) {
        this.userName = meInitResponse.getFirstName();
        this.userSurname = meInitResponse.getLastName();
        this.userEmailAddress = meInitResponse.getUid();
        this.userDisplayName = meInitResponse.getName();
        this.customerId = meInitResponse.getCustomerId();
        // Copied only when present, so a missing count keeps the default of 0.
        if (meInitResponse.getCartItemCount() != null) {
            this.cartItemCount = meInitResponse.getCartItemCount();
        }
        this.userSignupDate = meInitResponse.getCreationTime();
        this.userPhoneNumber = meInitResponse.getPhoneNumber();
        this.stringBirthDate = meInitResponse.getBirthDate();

        if (StaticUtil.notNullOrEmpty(stringBirthDate)) {
            try {
                // Expects text such as "1990-05-21T00:00:00", parsed in the device's default time
                // zone and locale.
                formattedBirthDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(stringBirthDate);
            } catch (Exception e) {
                // On a parse failure the error is reported and formattedBirthDate stays null, so
                // callers get the raw string back.
                CrashlyticsUtil.getInstance().setAppCrashError(e);
                e.printStackTrace();
            }
        }

        if (meInitResponse.getLanguage() != null && StaticUtil.notNullOrEmpty(meInitResponse.getLanguage().getName())) {
            this.currentLanguageName = meInitResponse.getLanguage().getName();
        }

        // Without a currency name, both name and symbol fall back to TRY and ₺, even if the
        // response carried a symbol.
        if (meInitResponse.getCurrency() != null && StaticUtil.notNullOrEmpty(meInitResponse.getCurrency().getName())) {
            this.currencyName = meInitResponse.getCurrency().getName();
            this.currencySymbol = meInitResponse.getCurrency().getSymbol();
        } else {
            this.currencyName = "TRY";
            this.currencySymbol = "₺";
        }

        this.genderDisplayName = meInitResponse.getGenderDisplayName();
        this.gender = meInitResponse.getGender();
        this.redirectMandatoryProfilePage = meInitResponse.getRedirectMandatoryProfilePage();
        this.isSocialMediaLogin = meInitResponse.isSocialMediaLogin();
        this.nationality = meInitResponse.getNationality();
        this.nationalityDisplayName = meInitResponse.getNationalityDisplayName();
        this.profession = meInitResponse.getProfession();
        this.professionDisplayName = meInitResponse.getProfessionDisplayName();
        // Only a present value is copied, so the null default, which reads as "disabled", survives
        // a missing field.
        if (meInitResponse.isGetCustomerServiceDisabled() != null) {
            isGetCustomerServiceDisabled = meInitResponse.isGetCustomerServiceDisabled();
        }
        if (meInitResponse.isCrmEmployee() != null) {
            isSelrorenEmployee = (Boolean.TRUE.equals(meInitResponse.isCrmEmployee()));
        }
        // Assigned unconditionally, so a missing amount replaces the 0L default with null.
        employeeUseablePoint = meInitResponse.getCrmTotalEmployeePointAmount();
        // A missing flag is stored as false rather than null.
        whatsappConsentRequest = meInitResponse.getWhatsappConsentRequest() != null ? meInitResponse.getWhatsappConsentRequest() : false;
    }

    /**
     * Copies the login response and also derives the order totals, consent map and discount-alert
     * map that only this response supplies.
     */
    public UserAccountData(LoginUserResponse loginUserResponse) {
        this.userName = loginUserResponse.getUserName();
        this.userSurname = loginUserResponse.getUserSurname();
        this.userEmailAddress = loginUserResponse.getUserEmail();
        this.userDisplayName = loginUserResponse.getDisplayName();
        this.customerId = loginUserResponse.getCustomerId();
        this.cartItemCount = loginUserResponse.getCartItemCount();
        this.userSignupDate = loginUserResponse.getCreationTime();

        // Sums every order total. For example, totals 10.5 and 20 give "30.5". The dates come from
        // the first and last list entries in the order the server sent them.
        if (StaticUtil.notNullOrEmpty(loginUserResponse.getLastOrders())) {
            try {
                double total = 0;
                for (LastOrderResponse lastOrderResponse : loginUserResponse.getLastOrders()) {
                    // A null total or value throws inside the loop, the catch swallows it, and all
                    // three transaction fields stay null.
                    total += lastOrderResponse.getTotal().getValue();
                }
                this.totalTransactionRevenue = String.valueOf(total);

                this.userFirstTransactionDate = loginUserResponse.getLastOrders().get(0).getPlaced();
                this.userLastTransactionDate = loginUserResponse.getLastOrders().get(loginUserResponse.getLastOrders().size() - 1).getPlaced();
            } catch (Exception e) {
                // Ignore
            }
        } else {
            // An empty or missing order list is stored as empty strings, not null, which tells it
            // apart from a failed sum.
            this.totalTransactionRevenue = "";
            this.userFirstTransactionDate = "";
            this.userLastTransactionDate = "";
        }

        this.userPhoneNumber = loginUserResponse.getPhone();
        this.stringBirthDate = loginUserResponse.getBirthDate();

        if (StaticUtil.notNullOrEmpty(stringBirthDate)) {
            try {
                formattedBirthDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(stringBirthDate);
            } catch (Exception e) {
                CrashlyticsUtil.getInstance().setAppCrashError(e);
                e.printStackTrace();
            }
        }

        if (loginUserResponse.getLanguage() != null && StaticUtil.notNullOrEmpty(loginUserResponse.getLanguage().getName())) {
            this.currentLanguageName = loginUserResponse.getLanguage().getName();
        }

        if (loginUserResponse.getCurrency() != null && StaticUtil.notNullOrEmpty(loginUserResponse.getCurrency().getName())) {
            this.currencyName = loginUserResponse.getCurrency().getName();
            this.currencySymbol = loginUserResponse.getCurrency().getSymbol();
        } else {
            this.currencyName = "TRY";
            this.currencySymbol = "₺";
        }

        // Consents are keyed by id string, and discount alerts by product code.
        this.userPermissions = parsePermissions(loginUserResponse.getConsents());
        this.discountAlertProductList = parseDiscountAlertProductList(loginUserResponse.getDiscountAlertProducts());

        this.genderDisplayName = loginUserResponse.getGenderDisplayName();
        this.gender = loginUserResponse.getGender();
        this.redirectMandatoryProfilePage = loginUserResponse.getRedirectMandatoryProfilePage();

        this.isSocialMediaLogin = loginUserResponse.getSocialMediaLogin();
    }

    public int getCartItemCount() {
        return cartItemCount;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public String getCurrencySymbol() {
        // Falls back to ₺ when no symbol was set, for example when the response had a currency
        // name but no symbol.
        return (currencySymbol != null ? currencySymbol : "₺");
    }


    public String getCurrentLanguageName() {
        return currentLanguageName;
    }

    public String getCustomerId() {
        return customerId;
    }

    public Long getEmployeeUseablePoint() {
        return employeeUseablePoint;
    }

    /**
     * Reformats the parsed birth date with the given pattern in the US locale. For example,
     * pattern "dd.MM.yyyy" turns "1990-05-21T00:00:00" into "21.05.1990". A null or blank pattern,
     * an unparsed date or a format error returns stringBirthDate unchanged.
     */
    public String getFormattedBirthDate(String pattern) {
        if (formattedBirthDate != null) {
            try {
                String normalizedPattern = normalizeBirthDatePattern(pattern);
                if (normalizedPattern != null && !normalizedPattern.trim().isEmpty()) {
                    SimpleDateFormat formatter = new SimpleDateFormat(normalizedPattern, Locale.US);
                    return formatter.format(formattedBirthDate);
                } else {
                    return stringBirthDate;
                }
            } catch (Exception e) {
                CrashlyticsUtil.getInstance().setAppCrashError(e);
                e.printStackTrace();
                return stringBirthDate;
            }
        } else {
            return stringBirthDate;
        }
    }

    public String getGender() {
        return gender;
    }

    public String getGenderDisplayName() {
        return genderDisplayName;
    }

    public Boolean getGetCustomerServiceDisabled() {
        // A missing value counts as disabled, so objects from the login or default constructor
        // report true.
        return isGetCustomerServiceDisabled == null
                ? true : isGetCustomerServiceDisabled;
    }

    public String getNationality() {
        return nationality;
    }

    public String getNationalityDisplayName() {
        return nationalityDisplayName;
    }

    public Boolean getSelrorenEmployee() {
        // Maps null to false so callers can unbox the result directly.
        return isSelrorenEmployee == null ? false : isSelrorenEmployee;
    }

    public String getProfession() {
        return profession;
    }

    public String getProfessionDisplayName() {
        return professionDisplayName;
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
        return this.userName;
    }

    /**
     * Returns the first space-separated word, or the second when the name starts with a space. For
     * example, "Anna Maria" gives "Anna" and " Anna Maria" gives "Anna". Any result longer than 10
     * characters is cut to its first 9, so "Maximiliano" becomes "Maximilia".
     */
    public String getUserNameFirstSplit() {
        String userNameFirstWord = this.userName;
        if (StaticUtil.notNullOrEmpty(this.userName) && this.userName.contains(" ")) {
            if (this.userName.split(" ")[(0)].length() > 0) {
                userNameFirstWord = this.userName.split(" ")[0];
            } else if (this.userName.split(" ").length > 1) {
                userNameFirstWord = this.userName.split(" ")[1];
            }
        }

        // A null name makes length() throw. The catch reports it and null is returned.
        try {
            if (userNameFirstWord.length() > 10) {
                userNameFirstWord = userNameFirstWord.substring(0, 9);
            }
        } catch (Exception exception) {
            CrashlyticsUtil.getInstance().setAppCrashError(exception);
        }

        return userNameFirstWord;
    }

    public HashMap<String, ConsentData> getUserPermissions() {
        return userPermissions;
    }

    public String getUserPhoneNumber() {
        // Keeps only the last 10 characters of longer numbers. For example, "+901234567890"
        // becomes "1234567890".
        if (this.userPhoneNumber != null && StaticUtil.notNullOrEmpty(this.userPhoneNumber) && this.userPhoneNumber.length() > 10) {
            return this.userPhoneNumber.substring(this.userPhoneNumber.length() - 10);
        }

        return this.userPhoneNumber;
    }

    public String getUserSignupDate() {
        return userSignupDate;
    }

    public String getUserSurname() {
        return userSurname;
    }

    public boolean getWhatsappConsentRequest() {
        return Boolean.TRUE.equals(this.whatsappConsentRequest);
    }

    /**
     * True only when the code is a key in the map built by parseDiscountAlertProductList. Null
     * codes and an empty map give false.
     */
    public boolean isProductInDiscountAlertList(String productCode) {
        return (productCode != null
                && discountAlertProductList != null
                && !discountAlertProductList.isEmpty()
                && discountAlertProductList.get(productCode) != null);
    }

    /**
     * Keyed by each consent's id string, so a later entry with the same id replaces an earlier
     * one. A null or empty list gives an empty map.
     */
    public HashMap<String, ConsentData> parsePermissions(ArrayList<LoginUserResponse.Consent> permissionArrayList) {
        HashMap<String, ConsentData> hashMap = new HashMap<String, ConsentData>();
        if (permissionArrayList != null && !permissionArrayList.isEmpty()) {
            for (LoginUserResponse.Consent remoteConsent : permissionArrayList) {
                ConsentData consent = new ConsentData(remoteConsent.getIdString(), remoteConsent.getNameString(), remoteConsent.getDescription(), remoteConsent.isActive(), remoteConsent.getVersion());
                hashMap.put(remoteConsent.getIdString(), consent);
            }
        }

        return hashMap;
    }

    public void setCartItemCount(int cartItemCount) {
        this.cartItemCount = cartItemCount;
    }

    /**
     * Same derivation as the login constructor, applied to a separately fetched order list.
     * ordersResponse itself must not be null, because getOrders is called on it without a check.
     */
    public void setOrdersResponse(MeLastOrdersResponse ordersResponse) {
        if (StaticUtil.notNullOrEmpty(ordersResponse.getOrders())) {
            try {
                double total = 0;
                for (OrdersResponseItem response : ordersResponse.getOrders()) {
                    total += response.getTotal().getValue();
                }
                this.totalTransactionRevenue = String.valueOf(total);

                this.userFirstTransactionDate = ordersResponse.getOrders().get(0).getPlaced();
                this.userLastTransactionDate = ordersResponse.getOrders().get(ordersResponse.getOrders().size() - 1).getPlaced();
            } catch (Exception e) {
                // Ignore
            }
        } else {
            this.totalTransactionRevenue = "";
            this.userFirstTransactionDate = "";
            this.userLastTransactionDate = "";
        }
    }

    public void setRedirectMandatoryProfilePage(Boolean redirectMandatoryProfilePage) {
        this.redirectMandatoryProfilePage = redirectMandatoryProfilePage;
    }

    public void setTotalTransactionRevenue(String totalTransactionRevenue) {
        this.totalTransactionRevenue = totalTransactionRevenue;
    }

    public void setUserDisplayName(String userDisplayName) {
        this.userDisplayName = userDisplayName;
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

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhoneNumber(String userPhoneNumber) {
        this.userPhoneNumber = userPhoneNumber;
    }

    public void setUserSurname(String userSurname) {
        this.userSurname = userSurname;
    }

    @Override
    public String toString() {
        // Lists only identity, birth date, cart and locale fields. The phone number, consents and
        // transaction data are left out.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("UserAccountData{");
        stringBuilder.append("userName='").append(userName).append('\'');
        stringBuilder.append(", userSurname='").append(userSurname).append('\'');
        stringBuilder.append(", userEmailAddress='").append(userEmailAddress).append('\'');
        stringBuilder.append(", userDisplayName='").append(userDisplayName).append('\'');
        stringBuilder.append(", formattedBirthDate='").append(formattedBirthDate).append('\'');
        stringBuilder.append(", customerId='").append(customerId).append('\'');
        stringBuilder.append(", cartItemCount=").append(cartItemCount);
        stringBuilder.append(", currentLanguageName='").append(currentLanguageName).append('\'');
        stringBuilder.append(", currencyName='").append(currencyName).append('\'');
        stringBuilder.append(", currencySymbol='").append(currencySymbol).append('\'');
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
