/*
 * Keeps the signed-in or guest user's state for the app, mostly as string keys in a
 * SharedPrefUtils store: uid, refresh token, cart GUIDs, guest mail, device and customer ids,
 * saved sizes, and a JSON copy of the user's collections. A lazily created singleton owns the
 * store and an in-memory UserAccountData; the static helpers always go through getInstance(), and
 * most instance methods use sharedPrefUtils directly, so they depend on getInstance() having
 * created it first. Setters for uid and cart GUIDs read the old values before writing so they can
 * clear the cart product-code cache and the guest mail when the effective cart changes. logOutUser
 * tears all of this down and then starts a new guest session.
 */
package com.selroren.app.managers;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.CookieManager;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.selroren.app.data.auth.SharedToken;
import com.selroren.app.data.auth.UserAccountData;
import com.selroren.app.data.collection.CacheCollectionsData;
import com.selroren.app.utils.CrashlyticsUtil;
import com.selroren.app.utils.Logger;
import com.selroren.app.utils.SharedPrefUtils;
import com.selroren.app.utils.StaticUtil;
import com.selroren.core.data.context.AppContextProvider;
import com.selroren.core.data.model.ProductDetailsResponse;
import com.selroren.core.data.model.ProductsItem;
import com.selroren.core.data.response.order.OrdersResponseItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Static lastOrders and creationTime are shared, mutable state that any caller can read or
 * replace. The other fields belong to the single instance.
 */
public class UserAccountManager {
    private static final String TAG = "UserAccountManager";
    private static UserAccountManager selfInstance = null;
    public static ArrayList<OrdersResponseItem> lastOrders = new ArrayList<>();
    /**
     * Filled lazily from AppContextProvider by ensureSharedPrefUtils when it has not been set yet.
     */
    Context context;
    public SharedPrefUtils sharedPrefUtils;
    /**
     * Kept only in memory. It is replaced wholesale by setStockAlertProduct and read by
     * searchStockAlertProducts, and is never written to preferences.
     */
    private ArrayList<ProductDetailsResponse.Product> stockAlertProducts;
    /**
     * The account lives only in this field. It stays null until setUserAccount gets a non-null
     * value, and logOutUser sets it back to null.
     */
    private UserAccountData userAccount;
    public static String creationTime = "";

    /**
     * Takes the cart id computed before a write and compares it with getCartId() computed now. So
     * the product-code cache is cleared only when the cart the user actually sees has changed, not
     * on every GUID write.
     */
    private void clearCartProductCodesIfCartChanged(String previousCartId) {
        String cartId = getCartId();
        if (!Objects.equals(previousCartId, cartId)) {
            ProductCodesInCartManager.getInstance().clearAllCarts();
            Logger.d(TAG, "Cart id changed. Cleared ProductCodesInCartManager cache. previous=" + previousCartId + ", next=" + cartId);
        }
    }

    /**
     * The second argument is the newly requested GUID, not a value read back from storage. Going
     * from null to "" therefore counts as a change and clears the mail, because
     * Objects.equals(null, "") is false.
     */
    private void clearGuestMailIfGuestCartChanged(String previousGuestCartId, String nextGuestCartId) {
        Logger.e(" previousGuestCartId=" + previousGuestCartId + ", nextGuestCartId=" + nextGuestCartId);
        if (!Objects.equals(previousGuestCartId, nextGuestCartId)) {
            setUserGuestMailAdress(null);
            Logger.d(TAG, "Guest cart id changed. Cleared cached guest mail. previous=" + previousGuestCartId + ", next=" + nextGuestCartId);
        }
    }

    /**
     * Returns null when no context can be found. Callers that dereference sharedPrefUtils without
     * checking rely on this having succeeded once, normally through getInstance().
     */
    private SharedPrefUtils ensureSharedPrefUtils() {
        if (this.context == null) {
            this.context = AppContextProvider.INSTANCE.getContext();
        }
        if (this.sharedPrefUtils == null && this.context != null) {
            this.sharedPrefUtils = new SharedPrefUtils(this.context);
        }
        return this.sharedPrefUtils;
    }

    /**
     * The guest cart is chosen unless the user is logged in, has a loaded account, and that
     * account has a phone number. Example: logged in but the account is not loaded yet, customer
     * "c1" and guest "g1" gives "g1". If the chosen GUID is null, the result is "" rather than
     * null.
     */
    public static String getCartId() {
        String userCustomerCartGuid = getInstance().getUserCustomerCartGuid();
        String userGuestCartGuid = getInstance().getUserGuestCartGuid();
        if (!getInstance().isLogged() || getInstance().userAccount == null || getInstance().userAccount.getUserPhoneNumber() == null) {
            userCustomerCartGuid = userGuestCartGuid;
        }
        return userCustomerCartGuid != null ? userCustomerCartGuid : "";
    }

    /**
     * Unlike getRequestUserId, a guest with a stored mail still gets "anonymous" here.
     */
    public static String getId() {
        return getInstance().isLogged() ? getInstance().getUserUid() : "anonymous";
    }

    /**
     * instance
     *
     * @return UserAccountManager
     */
    public static UserAccountManager getInstance() {
        // The first call builds the instance and calls getUserAccount(), whose
        // ensureSharedPrefUtils() step creates the preference store. Every later call returns the
        // same object.
        if (selfInstance == null) {
            selfInstance = new UserAccountManager();
            selfInstance.getUserAccount();
        }
        return selfInstance;
    }

    //user id
    public static String getRequestUserId() {
        // Tried in order: the uid when logged in, then the guest mail when it has non-whitespace
        // text, then "anonymous". Example: a guest whose stored mail is "  " gets "anonymous".
        if (UserAccountManager.getInstance().isLogged()) {
            return UserAccountManager.getInstance().getUserUid();
        } else {
            String mail = UserAccountManager.getInstance().getUserGuestMailAdress();
            if (mail != null && !mail.trim().isEmpty()) {
                return mail;
            }
            return "anonymous";
        }
    }

    public static String getUserCustomerId() {
        // Goes through ensureSharedPrefUtils, so it returns null instead of throwing when no
        // context is available.
        SharedPrefUtils sharedPrefUtils = UserAccountManager.getInstance().ensureSharedPrefUtils();
        return sharedPrefUtils != null ? sharedPrefUtils.getString("pref.user.customer.id") : null;
    }

    // Best effort: any failure while reaching the tracking manager is ignored.
    private void syncFirebaseUserIdPropertyIfAvailable(String customerId) {
        try {
            // The tracking manager is reached by reflection. A missing method, a null instance or
            // any exception thrown inside the call are all caught by the block below.
            Object trackingManager = UserActionTrackingManager.class.getMethod("getInstance").invoke(null);
            if (trackingManager != null) {
                UserActionTrackingManager.class.getMethod("syncFirebaseUserIdProperty", String.class).invoke(trackingManager, customerId);
            }
        } catch (Exception e) {
        }
    }

    // Best effort: any failure while reaching the tracking manager is ignored.
    private void trackPersonaProfileIfAvailable(UserAccountData userAccountData) {
        try {
            Object trackingManager = UserActionTrackingManager.class.getMethod("getInstance").invoke(null);
            if (trackingManager != null) {
                UserActionTrackingManager.class.getMethod("setPersonaClickUserProfile", UserAccountData.class).invoke(trackingManager, userAccountData);
            }
        } catch (Exception e) {
        }
    }

    /**
     * The list is comma-joined and appended to what is already stored, without removing
     * duplicates. Example: stored "M" and list [L, XL] give "M,L,XL". An empty list with nothing
     * stored writes "".
     */
    public void addNewMySizes(List<String> list) {
        String savedSizes = this.sharedPrefUtils.getString("pref.my.size.selected.sizes");
        StringBuilder sb = new StringBuilder();
        Iterator<String> it = list.iterator();
        if (it.hasNext()) {
            while (true) {
                sb.append(it.next());
                if (!it.hasNext()) {
                    break;
                }
                sb.append(",");
            }
        }
        String newSizes = sb.toString();
        // A blank stored value is overwritten rather than joined, so the result never starts with
        // a comma.
        if (savedSizes == null || savedSizes.trim().isEmpty()) {
            selectedMySizes(newSizes);
            return;
        }
        selectedMySizes(savedSizes + "," + newSizes);
    }

    /**
     * The product is appended to the first collection with a matching id, with no duplicate check,
     * and the whole structure is written back as JSON. Returns the updated collection, or null
     * when nothing is stored, there are no collections, the id is not found, or parsing fails.
     */
    public CacheCollectionsData.CacheCollectionsDetails addProductForCollection(String collectionId, ProductsItem productsItem) {
        try {
            String json = this.sharedPrefUtils.getString("pref.my.collections");
            if (json == null || json.isEmpty()) {
                return null;
            }
            CacheCollectionsData cacheCollectionsData = new Gson().fromJson(json, CacheCollectionsData.class);
            if (cacheCollectionsData == null || cacheCollectionsData.getCollections().isEmpty()) {
                return null;
            }
            for (CacheCollectionsData.CacheCollectionsDetails cacheCollectionsDetails : cacheCollectionsData.getCollections()) {
                if (Objects.equals(cacheCollectionsDetails.getCollectionId(), collectionId)) {
                    cacheCollectionsDetails.getCollectionProducts().add(productsItem);
                    this.sharedPrefUtils.put("pref.my.collections", new Gson().toJson(cacheCollectionsData));
                    return cacheCollectionsDetails;
                }
            }
            return null;
        } catch (Exception e) {
            Logger.e(TAG, "UserAccountManager.java -> addProductForCollection: " + e);
        }

        return null;
    }

    /**
     * Works like addProductForCollection, but stores a new ProductsItem that carries only the base
     * product code.
     */
    public CacheCollectionsData.CacheCollectionsDetails addProductIdForCollection(String collectionId, String productId) {
        try {
            String json = this.sharedPrefUtils.getString("pref.my.collections");
            if (json == null || json.isEmpty()) {
                return null;
            }
            CacheCollectionsData cacheCollectionsData = new Gson().fromJson(json, CacheCollectionsData.class);
            if (cacheCollectionsData == null || cacheCollectionsData.getCollections().isEmpty()) {
                return null;
            }
            for (CacheCollectionsData.CacheCollectionsDetails cacheCollectionsDetails : cacheCollectionsData.getCollections()) {
                if (Objects.equals(cacheCollectionsDetails.getCollectionId(), collectionId)) {
                    ProductsItem productsItem = new ProductsItem();
                    productsItem.setBaseProduct(productId);
                    cacheCollectionsDetails.getCollectionProducts().add(productsItem);
                    this.sharedPrefUtils.put("pref.my.collections", new Gson().toJson(cacheCollectionsData));
                    return cacheCollectionsDetails;
                }
            }
            return null;
        } catch (Exception e) {
            Logger.e(TAG, "UserAccountManager.java -> addProductIdForCollection: " + e);
        }

        return null;
    }

    /**
     * Parses the stored JSON on every call. When nothing is stored, Gson returns null for a null
     * string, so callers get null.
     */
    public CacheCollectionsData getCacheCollections() {
        return new Gson().fromJson(this.sharedPrefUtils.getString("pref.my.collections"), CacheCollectionsData.class);
    }

    public String getCartIdForDeepLinkData() {
        return this.sharedPrefUtils.getString("pref.cart.id.for.deeplink");
    }

    /**
     * The returned object comes from a fresh parse. Changing it does not change what is stored
     * unless the caller writes it back, for example through setCacheCollections.
     */
    public CacheCollectionsData.CacheCollectionsDetails getCollectionDetail(String collectionId) {
        try {
            String json = this.sharedPrefUtils.getString("pref.my.collections");
            if (json == null || json.isEmpty()) {
                return null;
            }
            CacheCollectionsData cacheCollectionsData = new Gson().fromJson(json, CacheCollectionsData.class);
            if (cacheCollectionsData == null || cacheCollectionsData.getCollections().isEmpty()) {
                return null;
            }
            for (CacheCollectionsData.CacheCollectionsDetails cacheCollectionsDetails : cacheCollectionsData.getCollections()) {
                if (Objects.equals(cacheCollectionsDetails.getCollectionId(), collectionId)) {
                    return cacheCollectionsDetails;
                }
            }
            return null;
        } catch (Exception e) {
            Logger.e(TAG, "UserAccountManager.java -> getCollectionDetail: " + e);
        }

        return null;
    }

    public String getCurrencySymbol() {
        // Guests, and logged-in users whose userAccount is not loaded yet, get "₺".
        UserAccountData account = this.userAccount;
        return isLogged() && account != null ? account.getCurrencySymbol() : "₺";
    }

    public String getDeviceId() {
        return this.sharedPrefUtils.getString("pref.user.device.id");
    }

    public Boolean getEmployee() {
        // Counts as false when no account has been loaded.
        return Boolean.valueOf(getInstance().getUserAccount() != null && getInstance().getUserAccount().getSelrorenEmployee().booleanValue());
    }

    public String getEmptyCategory() {
        return this.sharedPrefUtils.getString("pref.general.empty.category");
    }

    public boolean getFirstAppOpen(Context context) {
        // Reads from a separate "app_settings" preferences file opened in private mode, not from
        // the SharedPrefUtils store.
        return context.getSharedPreferences("app_settings", 0).getBoolean("isOpen", false);
    }

    public SharedToken getGeneralToken() {
        // Calls ensureSharedPrefUtils so the token can be read even if the preference helper has
        // not been created yet.
        ensureSharedPrefUtils();
        return this.sharedPrefUtils.getGeneralToken();
    }

    public String getHepsiPayJwtToken() {
        return this.sharedPrefUtils.getString("pref.hepsipay.jwt.token");
    }

    public boolean getIsEventMode() {
        // An unset flag reads as false.
        Boolean isEventMode = this.sharedPrefUtils.getBoolean("pref.general.is.event.mode");
        if (isEventMode != null) {
            return isEventMode.booleanValue();
        }
        return false;
    }

    public Boolean getIsSocialMediaLogin() {
        return this.sharedPrefUtils.getBoolean("pref.user.login.with.social.media");
    }

    public String getLastCartId() {
        return this.sharedPrefUtils.getString("pref.last.cart.id");
    }

    public String getLastLoginTryEmailOrPhone() {
        return this.sharedPrefUtils.getString("pref.last.login.try.email.or.phone");
    }

    public String getLoginProvider() {
        // Null or empty counts as the "Normal" provider.
        String provider = this.sharedPrefUtils.getString("pref.user.login.provider");
        return StaticUtil.isNullOrEmpty(provider) ? "Normal" : provider;
    }

    /**
     * Uses the same "app_settings" file as getFirstAppOpen, reached through the given Activity.
     */
    public Boolean getOverEighteenAccepted(Activity activity) {
        return Boolean.valueOf(activity.getSharedPreferences("app_settings", 0).getBoolean("isAcceptedOverEighteen", false));
    }

    public ArrayList<String> getSelectedMySizes() {
        try {
            // Entries are split on commas with any surrounding whitespace, and empty pieces are
            // dropped. Example: "M , L,,XL" gives [M, L, XL]. Any exception gives an empty list.
            String savedSizes = this.sharedPrefUtils.getString("pref.my.size.selected.sizes");
            ArrayList<String> sizes = new ArrayList<>();
            if (savedSizes != null && !savedSizes.trim().isEmpty()) {
                for (String size : savedSizes.split("\\s*,\\s*")) {
                    if (size != null && !size.isEmpty()) {
                        sizes.add(size);
                    }
                }
            }
            return sizes;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public Integer getSelectedOrderCC() {
        return this.sharedPrefUtils.getInt("pref.general.selected.order.cc");
    }

    public Boolean getShowGuideStickyBar() {
        // An unset flag means the bar is shown. Only hideGuideStickyBar stores false.
        return this.sharedPrefUtils.getBoolean("pref.show.guide.sticky.bar") != null ? this.sharedPrefUtils.getBoolean("pref.show.guide.sticky.bar") : Boolean.TRUE;
    }

    public UserAccountData getUserAccount() {
        // Also initialises the preference helper; getInstance relies on this step during first
        // construction.
        ensureSharedPrefUtils();
        return this.userAccount;
    }

    public String getUserCustomerCartGuid() {
        return this.sharedPrefUtils.getString("pref.user.customer.cart.guid");
    }

    public String getUserCustomerOriginalCartGuid() {
        return this.sharedPrefUtils.getString("pref.user.customer.cart.original.guid");
    }

    public String getUserGuestCartGuid() {
        return this.sharedPrefUtils.getString("pref.user.guest.cart.guid");
    }

    public String getUserGuestEmailSetCartGuid() {
        return this.sharedPrefUtils.getString("pref.user.guest.email.set.cart.guid");
    }

    public String getUserGuestMailAdress() {
        return this.sharedPrefUtils.getString("pref.user.guest.uid");
    }

    public String getUserUid() {
        return this.sharedPrefUtils.getString("pref.user.uid");
    }

    public String getUserUniqueUIID() {
        return this.sharedPrefUtils.getString("pref.user.unique.uid");
    }

    public Integer getZuzzuuGameClicked() {
        return this.sharedPrefUtils.getInt("pref.zuzzu.game.clicked");
    }

    public Integer getZuzzuuGameLoginOnlyClicked() {
        return this.sharedPrefUtils.getInt("pref.zuzzu.game.login.only.clicked");
    }

    public void hideGuideStickyBar() {
        this.sharedPrefUtils.put("pref.show.guide.sticky.bar", Boolean.FALSE);
    }

    public Boolean isCrmEnabled() {
        // Guests always get false. For logged-in users the value is the inverse of the account's
        // customer-service-disabled flag; a missing account or unset flag reads as false.
        UserAccountData account = this.userAccount;
        return isLogged() && account != null ? Boolean.valueOf(Boolean.FALSE.equals(account.getGetCustomerServiceDisabled())) : Boolean.valueOf(false);
    }

    public boolean isLogged() {
        ensureSharedPrefUtils();
        // A user counts as logged in only when both a refresh token and a uid are stored. Either
        // one alone reads as a guest.
        return this.sharedPrefUtils.getString("pref.general.refresh.token") != null && getUserUid() != null;
    }

    public Boolean isSavedCollectionForProduct(String productCode) {
        // Searches every stored collection and matches the code against either the base product or
        // the product code.
        try {
            String json = this.sharedPrefUtils.getString("pref.my.collections");
            if (json == null || json.isEmpty()) {
                return false;
            }
            CacheCollectionsData cacheCollectionsData = new Gson().fromJson(json, CacheCollectionsData.class);
            if (cacheCollectionsData != null) {
                if (!cacheCollectionsData.getCollections().isEmpty()) {
                    Iterator<CacheCollectionsData.CacheCollectionsDetails> it = cacheCollectionsData.getCollections().iterator();
                    while (it.hasNext()) {
                        for (ProductsItem productsItem : it.next().getCollectionProducts()) {
                            if (Objects.equals(productsItem.getBaseProduct(), productCode) || Objects.equals(productsItem.getCode(), productCode)) {
                                return true;
                            }
                        }
                    }
                }
            }
            return false;
        } catch (Exception e) {
            Logger.e(TAG, "UserAccountManager.java -> isSavedCollectionForProduct: " + e);
        }
        return false;
    }

    public boolean logOutUser() {
        // The device id is read before removeAll runs, so the value sent to CrashlyticsUtil below
        // is the one stored before logout.
        String deviceId = getDeviceId();
        OAuthLogoutCoordinator.requestAccessTokenLogout();
        FirebaseAuth.getInstance().signOut();
        FavoritesManager.getInstance().removeAllFavoriteList();

        // The collections manager is built on the current preference helper before that store is
        // wiped.
        CollectionsManager collectionsManager = new CollectionsManager(this.sharedPrefUtils);
        collectionsManager.removeAllCollections();
        ProductCodesInCartManager.getInstance().clearAllCarts();
        // The in-memory account is cleared here directly, because setUserAccount ignores null.
        this.userAccount = null;
        this.sharedPrefUtils.removeAll();
        syncFirebaseUserIdPropertyIfAvailable(null);
        CrashlyticsUtil.getInstance().setUserId(null, deviceId);
        CrashlyticsUtil.getInstance().setActionContext("logout");

        // Cookie removal is posted to the main looper, so it runs on the main thread whichever
        // thread calls logOutUser.
        new Handler(Looper.getMainLooper()).post(() -> UserAccountManager.clearAllCookies());

        // Runs last, so the new guest session starts only after the logged-in state has been torn
        // down. The method always returns true.
        GuestSessionCoordinator.requestGuestTokenAfterLogout();
        return true;
    }

    /**
     * Despite the name, this removes the whole collection entry, not just its products, and
     * returns the removed entry.
     */
    public CacheCollectionsData.CacheCollectionsDetails removeAllProductsForCollection(String collectionId) {
        try {
            String json = this.sharedPrefUtils.getString("pref.my.collections");
            if (json == null || json.isEmpty()) {
                return null;
            }
            CacheCollectionsData cacheCollectionsData = new Gson().fromJson(json, CacheCollectionsData.class);
            if (cacheCollectionsData == null || cacheCollectionsData.getCollections().isEmpty()) {
                return null;
            }
            for (CacheCollectionsData.CacheCollectionsDetails cacheCollectionsDetails : cacheCollectionsData.getCollections()) {
                if (Objects.equals(cacheCollectionsDetails.getCollectionId(), collectionId)) {
                    // The loop returns straight after removing from the list it is iterating, so
                    // iteration never continues over the changed list.
                    cacheCollectionsData.getCollections().remove(cacheCollectionsDetails);
                    this.sharedPrefUtils.put("pref.my.collections", new Gson().toJson(cacheCollectionsData));
                    return cacheCollectionsDetails;
                }
            }
            return null;
        } catch (Exception e) {
            Logger.e(TAG, "UserAccountManager.java -> removeAllProductsForCollection: " + e);
        }

        return null;
    }

    /**
     * Only the first product whose base product matches is removed. Products that match only by
     * code are left alone.
     */
    public CacheCollectionsData.CacheCollectionsDetails removeProductForCollection(String collectionId, String productId) {
        try {
            String json = this.sharedPrefUtils.getString("pref.my.collections");
            if (json == null || json.isEmpty()) {
                return null;
            }
            CacheCollectionsData cacheCollectionsData = new Gson().fromJson(json, CacheCollectionsData.class);
            if (cacheCollectionsData == null || cacheCollectionsData.getCollections().isEmpty()) {
                return null;
            }
            for (CacheCollectionsData.CacheCollectionsDetails cacheCollectionsDetails : cacheCollectionsData.getCollections()) {
                if (Objects.equals(cacheCollectionsDetails.getCollectionId(), collectionId)) {
                    for (ProductsItem productsItem : cacheCollectionsDetails.getCollectionProducts()) {
                        if (Objects.equals(productsItem.getBaseProduct(), productId)) {
                            // As in removeAllProductsForCollection, the method returns at once
                            // after removing an item from the list being iterated.
                            cacheCollectionsDetails.getCollectionProducts().remove(productsItem);
                            this.sharedPrefUtils.put("pref.my.collections", new Gson().toJson(cacheCollectionsData));
                            return cacheCollectionsDetails;
                        }
                    }
                }
            }
            return null;
        } catch (Exception e) {
            Logger.e(TAG, "UserAccountManager.java -> removeProductForCollection: " + e);
        }

        return null;
    }

    /**
     * Matches on the product code only. Returns false when no list has been set.
     */
    public boolean searchStockAlertProducts(String productCode) {
        ArrayList<ProductDetailsResponse.Product> products = this.stockAlertProducts;
        if (products != null) {
            Iterator<ProductDetailsResponse.Product> it = products.iterator();
            while (it.hasNext()) {
                if (it.next().getCode().equals(productCode)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void selectedMySizes(String sizes) {
        this.sharedPrefUtils.put("pref.my.size.selected.sizes", sizes);
    }

    // Merges the stored collections into the given data: products missing from a matching
    // collection are appended, collections missing entirely are added.
    public void setCacheCollections(CacheCollectionsData cacheCollectionsData) {
        String json = this.sharedPrefUtils.getString("pref.my.collections");
        if (json != null && !json.isEmpty()) {
            CacheCollectionsData storedCollectionsData = new Gson().fromJson(json, CacheCollectionsData.class);
            if (storedCollectionsData != null && !storedCollectionsData.getCollections().isEmpty()) {
                storedLoop:
                for (CacheCollectionsData.CacheCollectionsDetails storedDetails : storedCollectionsData.getCollections()) {
                    for (CacheCollectionsData.CacheCollectionsDetails details : cacheCollectionsData.getCollections()) {
                        if (Objects.equals(storedDetails.getCollectionId(), details.getCollectionId())) {
                            productLoop:
                            for (ProductsItem storedProduct : storedDetails.getCollectionProducts()) {
                                for (ProductsItem product : details.getCollectionProducts()) {
                                    if (Objects.equals(storedProduct.getBaseProduct(), product.getBaseProduct())) {
                                        continue productLoop;
                                    }
                                }
                                details.getCollectionProducts().add(storedProduct);
                            }
                            // Once a matching collection has been merged, this skips the append
                            // below, so the collection is not added twice.
                            continue storedLoop;
                        }
                    }
                    cacheCollectionsData.getCollections().add(storedDetails);
                }
            }
        }
        // When nothing usable is stored, the incoming data is written as it is.
        this.sharedPrefUtils.put("pref.my.collections", new Gson().toJson(cacheCollectionsData));
    }

    public void setCartIdForDeepLink(String cartId) {
        this.sharedPrefUtils.put("pref.cart.id.for.deeplink", cartId);
    }

    public void setCustomerId(String customerId) {
        // Ensures the preference helper exists before writing, then passes the id on to the
        // tracking manager and CrashlyticsUtil.
        ensureSharedPrefUtils();
        this.sharedPrefUtils.put("pref.user.customer.id", customerId);
        syncFirebaseUserIdPropertyIfAvailable(customerId);
        CrashlyticsUtil.getInstance().setCustomerId(customerId);
    }

    public void setDeviceId(String deviceId) {
        this.sharedPrefUtils.put("pref.user.device.id", deviceId);
        // Crash reports are tagged with the currently stored uid together with the new device id.
        CrashlyticsUtil.getInstance().setUserId(getUserUid(), deviceId);
    }

    public void setEmptyCategory(String category) {
        this.sharedPrefUtils.put("pref.general.empty.category", category);
    }

    public void setFirstAppOpen(Context context, Boolean isOpen) {
        context.getSharedPreferences("app_settings", 0).edit().putBoolean("isOpen", isOpen.booleanValue()).apply();
    }

    public void setGeneralToken(SharedToken sharedToken) {
        // Null tokens are ignored, so this cannot be used to clear the stored token.
        if (sharedToken != null) {
            this.sharedPrefUtils.setGeneralToken(sharedToken);
        }
    }

    public void setHepsiPayJwtToken(String token) {
        this.sharedPrefUtils.put("pref.hepsipay.jwt.token", token);
    }

    public void setIsEventMode(Boolean isEventMode) {
        this.sharedPrefUtils.put("pref.general.is.event.mode", isEventMode);
    }

    public void setIsSocialMediaLogin(Boolean isSocialMediaLogin) {
        this.sharedPrefUtils.put("pref.user.login.with.social.media", isSocialMediaLogin);
    }

    public void setLastCart(String cartId) {
        this.sharedPrefUtils.put("pref.last.cart.id", cartId);
    }

    public void setLastDeeplinkCache(String deeplink) {
        this.sharedPrefUtils.put(SharedPrefUtils.lastDeeplinkCache, deeplink);
    }

    public void setLastLoginTryEmailOrPhone(String emailOrPhone) {
        this.sharedPrefUtils.put("pref.last.login.try.email.or.phone", emailOrPhone);
    }

    public void setLoginProvider(String provider) {
        this.sharedPrefUtils.put("pref.user.login.provider", provider);
    }

    public void setOverEighteenAccepted(Activity activity, Boolean accepted) {
        activity.getSharedPreferences("app_settings", 0).edit().putBoolean("isAcceptedOverEighteen", accepted.booleanValue()).apply();
    }

    public void setSelectedOrderCC(Integer selectedOrderCC) {
        this.sharedPrefUtils.put("pref.general.selected.order.cc", selectedOrderCC);
    }

    public void setStockAlertProduct(ArrayList<ProductDetailsResponse.Product> stockAlertProducts) {
        this.stockAlertProducts = stockAlertProducts;
    }

    public void setUserAccount(UserAccountData userAccountData) {
        // Null is ignored, so an account that has been set can only be cleared by logOutUser.
        if (userAccountData != null) {
            this.userAccount = userAccountData;
            syncFirebaseUserIdPropertyIfAvailable(userAccountData.getCustomerId());
            trackPersonaProfileIfAvailable(userAccountData);
        }
    }

    public void setUserCustomerCartGuid(String cartGuid) {
        // The effective cart id is captured before the write so clearCartProductCodesIfCartChanged
        // can compare it with the value afterwards. For a guest, getCartId ignores the customer
        // GUID, so no clearing happens here.
        String cartId = getCartId();
        // Null or empty removes the key instead of storing an empty value.
        if (cartGuid == null || cartGuid.isEmpty()) {
            this.sharedPrefUtils.remove("pref.user.customer.cart.guid");
        } else {
            this.sharedPrefUtils.put("pref.user.customer.cart.guid", cartGuid);
        }
        clearCartProductCodesIfCartChanged(cartId);
    }

    public void setUserCustomerCartOriginalGuid(String cartGuid) {
        if (cartGuid != null && !cartGuid.isEmpty()) {
            this.sharedPrefUtils.put("pref.user.customer.cart.original.guid", cartGuid);
        } else {
            this.sharedPrefUtils.remove("pref.user.customer.cart.original.guid");
        }
    }

    public void setUserGuestCartGuid(String cartGuid) {
        // Both the old guest GUID and the effective cart id must be read before the write; reading
        // them afterwards would make both comparisons see the new value. Example: old "g1" and new
        // "g2" clear the guest mail, and for a guest they also clear the cart product codes.
        String userGuestCartGuid = getUserGuestCartGuid();
        String cartId = getCartId();
        if (cartGuid == null || cartGuid.isEmpty()) {
            this.sharedPrefUtils.remove("pref.user.guest.cart.guid");
        } else {
            this.sharedPrefUtils.put("pref.user.guest.cart.guid", cartGuid);
        }
        clearGuestMailIfGuestCartChanged(userGuestCartGuid, cartGuid);
        clearCartProductCodesIfCartChanged(cartId);
    }

    public void setUserGuestEmailSetCartGuid(String cartGuid) {
        if (cartGuid == null || cartGuid.isEmpty()) {
            this.sharedPrefUtils.remove("pref.user.guest.email.set.cart.guid");
        } else {
            this.sharedPrefUtils.put("pref.user.guest.email.set.cart.guid", cartGuid);
        }
    }

    public void setUserGuestMailAdress(String mail) {
        // Null or empty removes the key, which makes getRequestUserId fall back to "anonymous" for
        // guests.
        if (mail == null || mail.isEmpty()) {
            this.sharedPrefUtils.remove("pref.user.guest.uid");
        } else {
            this.sharedPrefUtils.put("pref.user.guest.uid", mail);
        }
    }

    public void setUserUid(String uid) {
        // Changing the uid, including from null to a value, clears the cart product codes before
        // the new uid is stored. The stored customer id is then pushed to the tracking manager,
        // and the uid to CrashlyticsUtil.
        String userUid = getUserUid();
        if (!Objects.equals(userUid, uid)) {
            ProductCodesInCartManager.getInstance().clearAllCarts();
            Logger.d(TAG, "User uid changed. Cleared ProductCodesInCartManager cache. previous=" + userUid + ", next=" + uid);
        }
        this.sharedPrefUtils.put("pref.user.uid", uid);
        syncFirebaseUserIdPropertyIfAvailable(getUserCustomerId());
        CrashlyticsUtil.getInstance().setUserId(uid, getDeviceId());
    }

    public void setUserUniqueUIID(String uniqueUid) {
        this.sharedPrefUtils.put("pref.user.unique.uid", uniqueUid);
    }

    public void setZuzzuuGameClicked() {
        // Increments the stored counter, starting at 1 when it is unset. Example: stored 2 becomes
        // 3.
        Integer clickCount = getZuzzuuGameClicked() != null ? Integer.valueOf(getZuzzuuGameClicked().intValue() + 1) : 1;
        this.sharedPrefUtils.put("pref.zuzzu.game.clicked", clickCount);
    }

    public void setZuzzuuGameLoginOnlyClicked(Integer count) {
        // An explicit count is stored as given. Otherwise the stored value is incremented, or 1 is
        // used when it is unset. Example: count null with 4 stored gives 5.
        Integer clickCount = count != null ? count.intValue() : getZuzzuuGameLoginOnlyClicked() != null ? Integer.valueOf(getZuzzuuGameLoginOnlyClicked().intValue() + 1) : 1;
        this.sharedPrefUtils.put("pref.zuzzu.game.login.only.clicked", clickCount);
    }

    public void showGuideStickyBar() {
        this.sharedPrefUtils.put("pref.show.guide.sticky.bar", Boolean.TRUE);
    }

    private static void clearAllCookies() {
        try {
            // The whole WebView cookie store is cleared. The Throwable catch means any failure
            // there is only logged and does not stop logout.
            CookieManager.getInstance().removeAllCookies(UserAccountManager::logCookieRemovalResult);
        } catch (Throwable exception) {
            Logger.e(exception);
        }
    }

    private static void logCookieRemovalResult(Boolean result) {
        // Logs the Boolean that removeAllCookies passes to its callback, which is true when any
        // cookies were removed.
        Logger.d("CookieManager", "onReceiveValue: " + result);
    }
}
