/*
 * Holds a mutable snapshot of diagnostic context in three groups: recent screen navigation and
 * user action, details of the last network request and its response, and the current user and
 * session. Each field is set and read on its own through plain setters and getters; nothing here
 * validates, trims or links values. The four list fields start as empty lists, every other object
 * field starts null, and the int and boolean fields start at zero and false.
 */
package com.selroren.app.data.common;

import java.util.ArrayList;

public class CrashlyticsKeyData {

    /**
     * Navigation trail; recentScreens starts empty, so its getter returns a list rather than null
     * until a setter replaces it.
     */
    String lastScreen;
    String previousScreen;
    String lastAction;
    ArrayList<String> recentScreens = new ArrayList<>();

    /**
     * Last request and response details, all stored as given; the two timestamps are kept as
     * strings, not parsed dates.
     */
    String lastUrl;
    String lastHost;
    String lastPath;
    String lastMethod;
    String lastServer;
    String lastCurl;
    /**
     * Boxed Integer and Long rather than int and long, so they can stay null when no status or
     * duration was recorded.
     */
    Integer lastStatusCode;
    Long lastDurationMs;
    String lastErrorType;
    String lastResponseBody;
    String lastResponseSnippet;
    String lastResponseHeaders;
    String lastContentType;
    String lastRequestId;
    String lastMnRequestId;
    String lastRequestStartedAt;
    String lastResponseReceivedAt;
    /**
     * Starts empty; setRecentFailedRequests swaps in the caller's list rather than copying it.
     */
    ArrayList<String> recentFailedRequests = new ArrayList<>();

    /**
     * User and session details; primitive counters such as adresses and cartItemCount read as 0
     * until set.
     */
    String className;
    boolean isLoggedIn;
    String userId;
    String customerId;
    String deviceId;
    String firstName;
    String lastName;
    String mailAddress;
    String birthDate;
    String phoneNumber;
    int adresses;
    String currency;
    int cartItemCount;
    /**
     * Both lists start empty and, like the other list fields, are handed out by reference from
     * their getters.
     */
    ArrayList<String> favoriteProducts = new ArrayList<>();
    ArrayList<String> lastOrders = new ArrayList<>();
    String language;

    /**
     * Returns 0 when never set, since the field is a primitive int.
     */
    public int getAdresses() {

        return adresses;
    }

    public String getBirthDate() {

        return birthDate;
    }

    public int getCartItemCount() {

        return cartItemCount;
    }

    public String getClassName() {

        return className;
    }

    public String getCurrency() {

        return currency;
    }

    public String getCustomerId() {

        return customerId;
    }

    public String getDeviceId() {

        return deviceId;
    }

    /**
     * Returns the held list itself, so adding to the result changes this object's contents.
     */
    public ArrayList<String> getFavoriteProducts() {

        return favoriteProducts;
    }

    public String getFirstName() {

        return firstName;
    }

    public String getLanguage() {

        return language;
    }

    public String getLastAction() {

        return lastAction;
    }

    public String getLastContentType() {

        return lastContentType;
    }

    public String getLastCurl() {

        return lastCurl;
    }

    /**
     * May be null when no duration was stored.
     */
    public Long getLastDurationMs() {

        return lastDurationMs;
    }

    public String getLastErrorType() {

        return lastErrorType;
    }

    public String getLastHost() {

        return lastHost;
    }

    public String getLastMethod() {

        return lastMethod;
    }

    public String getLastMnRequestId() {

        return lastMnRequestId;
    }

    public String getLastName() {

        return lastName;
    }

    public ArrayList<String> getLastOrders() {

        return lastOrders;
    }

    public String getLastPath() {

        return lastPath;
    }

    public String getLastRequestId() {

        return lastRequestId;
    }

    public String getLastRequestStartedAt() {

        return lastRequestStartedAt;
    }

    public String getLastResponseBody() {

        return lastResponseBody;
    }

    public String getLastResponseHeaders() {

        return lastResponseHeaders;
    }

    public String getLastResponseReceivedAt() {

        return lastResponseReceivedAt;
    }

    public String getLastResponseSnippet() {

        return lastResponseSnippet;
    }

    public String getLastScreen() {

        return lastScreen;
    }

    public String getLastServer() {

        return lastServer;
    }

    /**
     * May be null, so unboxing the result into an int without a check can throw.
     */
    public Integer getLastStatusCode() {

        return lastStatusCode;
    }

    public String getLastUrl() {

        return lastUrl;
    }

    public String getMailAddress() {

        return mailAddress;
    }

    public String getPhoneNumber() {

        return phoneNumber;
    }

    public String getPreviousScreen() {

        return previousScreen;
    }

    /**
     * Live list, not a copy; null only if a null was passed to the setter.
     */
    public ArrayList<String> getRecentFailedRequests() {

        return recentFailedRequests;
    }

    public ArrayList<String> getRecentScreens() {

        return recentScreens;
    }

    public String getUserId() {

        return userId;
    }

    /**
     * False until setLoggedIn is called with true.
     */
    public boolean isLoggedIn() {

        return isLoggedIn;
    }

    public void setAdresses(int adresses) {

        this.adresses = adresses;
    }

    public void setBirthDate(String birthDate) {

        this.birthDate = birthDate;
    }

    public void setCartItemCount(int cartItemCount) {

        this.cartItemCount = cartItemCount;
    }

    public void setClassName(String className) {

        this.className = className;
    }

    public void setCurrency(String currency) {

        this.currency = currency;
    }

    public void setCustomerId(String customerId) {

        this.customerId = customerId;
    }

    public void setDeviceId(String deviceId) {

        this.deviceId = deviceId;
    }

    /**
     * Replaces the list reference; later changes the caller makes to that list show here too, and
     * passing null makes the getter return null.
     */
    public void setFavoriteProducts(ArrayList<String> favoriteProducts) {

        this.favoriteProducts = favoriteProducts;
    }

    public void setFirstName(String firstName) {

        this.firstName = firstName;
    }

    public void setLanguage(String language) {

        this.language = language;
    }

    public void setLastAction(String lastAction) {

        this.lastAction = lastAction;
    }

    public void setLastContentType(String lastContentType) {

        this.lastContentType = lastContentType;
    }

    public void setLastCurl(String lastCurl) {

        this.lastCurl = lastCurl;
    }

    /**
     * Null is accepted and stored as is.
     */
    public void setLastDurationMs(Long lastDurationMs) {

        this.lastDurationMs = lastDurationMs;
    }

    public void setLastErrorType(String lastErrorType) {

        this.lastErrorType = lastErrorType;
    }

    public void setLastHost(String lastHost) {

        this.lastHost = lastHost;
    }

    public void setLastMethod(String lastMethod) {

        this.lastMethod = lastMethod;
    }

    public void setLastMnRequestId(String lastMnRequestId) {

        this.lastMnRequestId = lastMnRequestId;
    }

    public void setLastName(String lastName) {

        this.lastName = lastName;
    }

    public void setLastOrders(ArrayList<String> lastOrders) {

        this.lastOrders = lastOrders;
    }

    public void setLastPath(String lastPath) {

        this.lastPath = lastPath;
    }

    public void setLastRequestId(String lastRequestId) {

        this.lastRequestId = lastRequestId;
    }

    public void setLastRequestStartedAt(String lastRequestStartedAt) {

        this.lastRequestStartedAt = lastRequestStartedAt;
    }

    public void setLastResponseBody(String lastResponseBody) {

        this.lastResponseBody = lastResponseBody;
    }

    public void setLastResponseHeaders(String lastResponseHeaders) {

        this.lastResponseHeaders = lastResponseHeaders;
    }

    public void setLastResponseReceivedAt(String lastResponseReceivedAt) {

        this.lastResponseReceivedAt = lastResponseReceivedAt;
    }

    public void setLastResponseSnippet(String lastResponseSnippet) {

        this.lastResponseSnippet = lastResponseSnippet;
    }

    public void setLastScreen(String lastScreen) {

        this.lastScreen = lastScreen;
    }

    public void setLastServer(String lastServer) {

        this.lastServer = lastServer;
    }

    /**
     * Null is stored as is and is what getLastStatusCode later returns.
     */
    public void setLastStatusCode(Integer lastStatusCode) {

        this.lastStatusCode = lastStatusCode;
    }

    public void setLastUrl(String lastUrl) {

        this.lastUrl = lastUrl;
    }

    /**
     * Sets the flag read by isLoggedIn; nothing else changes with it, so the user fields keep
     * their values when it goes to false.
     */
    public void setLoggedIn(boolean loggedIn) {

        isLoggedIn = loggedIn;
    }

    public void setMailAddress(String mailAddress) {

        this.mailAddress = mailAddress;
    }

    public void setPhoneNumber(String phoneNumber) {

        this.phoneNumber = phoneNumber;
    }

    public void setPreviousScreen(String previousScreen) {

        this.previousScreen = previousScreen;
    }

    /**
     * Same reference handling as setFavoriteProducts: the passed list is kept, not copied.
     */
    public void setRecentFailedRequests(ArrayList<String> recentFailedRequests) {

        this.recentFailedRequests = recentFailedRequests;
    }

    public void setRecentScreens(ArrayList<String> recentScreens) {

        this.recentScreens = recentScreens;
    }

    /**
     * Stores the id as given; no check is made that it agrees with customerId or isLoggedIn.
     */
    public void setUserId(String userId) {

        this.userId = userId;
    }
}
