/*
 * Builds a display-ready store record from a StoreResponse.Store, resolving stock status with a
 * localized label and icon, then name, manager, phone, image, address, location, distance and id,
 * each from the first non-empty source. All steps run inside one try block, so an exception is
 * reported to Crashlytics and fields set before it keep their values while later ones stay at
 * their defaults. A second constructor makes a bare record from name, address and id. Selection is
 * tracked separately through setSelected.
 */
package com.selroren.app.data.store;

import com.selroren.app.utils.CrashlyticsUtil;
import com.selroren.app.utils.StaticUtil;
import com.selroren.core.data.context.AppContextProvider;
import com.selroren.core.data.model.AddressData;
import com.selroren.core.data.model.GeoPointResponse;
import com.selroren.core.data.model.StoreResponse;
import com.selroren.core.resources.R;

public class StoreData {

    /**
     * UI selection flag, false until setSelected is called; it is never read from the response.
     */
    private boolean isSelected;
    /**
     * 1 means available and 0 means any other status; both constructors start it at 1.
     */
    public int stockStatus;
    public String id;
    public String name;
    public String manager;
    public String stock;
    public int stockIcon;
    public String address;
    public String distance;
    public String phone;
    public String imageUrl;
    public String stockText;
    public AddressData addressData;
    public GeoPointResponse location;
    public GeoPointResponse geoPoint;

    public StoreData(StoreResponse.Store store) {
        name = "";
        manager = "";
        stock = "";
        stockStatus = 1;
        try {
            if (StaticUtil.notNullOrEmpty(store.getAvailabilityStatus())) {
                // A substring test: any status text containing AVAILABLE gives 1 and anything else
                // gives 0, while a null or empty status keeps the default 1.
                stockStatus = store.getAvailabilityStatus().contains("AVAILABLE") ? 1 : 0;
            }

            //stockStatus 1 = {AVAILABLE} --- 0 = {OTHER}
            stockText = AppContextProvider.INSTANCE.getContext().getString(
                stockStatus == 1 ? R.string.stock_available : R.string.stock_limited
            );
            // Icon follows the same stockStatus rule as the stock text above, so the two always
            // agree.
            stockIcon = stockStatus == 1 ? R.drawable.online_circle_fill
                    : R.drawable.limited_stock_circle_fill;
            if (StaticUtil.notNullOrEmpty(store.getDisplayName()))
                name = store.getDisplayName();

            if (StaticUtil.notNullOrEmpty(store.getStoreAddress())) {
                address = store.getStoreAddress();
            }

            if (StaticUtil.notNullOrEmpty(store.getPhone())) {
                phone = store.getPhone();
            }

            // Manager is built as first name then last name, each followed by a space: Ann and Lee
            // give "Ann Lee ", a last name alone gives "Lee ".
            if (store.getAddress() != null) {
                if (StaticUtil.notNullOrEmpty(store.getAddress().getFirstName())) {
                    manager = manager + store.getAddress().getFirstName() + " ";
                }
                if (StaticUtil.notNullOrEmpty(store.getAddress().getLastName())) {
                    manager = manager + store.getAddress().getLastName() + " ";
                }
            }

            // Fallbacks: an empty name is set to the display name again, which can make it null,
            // and an empty manager takes store.getManager(), which getManager() shows as "-" if
            // null.
            if (StaticUtil.isNullOrEmpty(name))
                name = store.getDisplayName();
            if (StaticUtil.isNullOrEmpty(manager))
                manager = store.getManager();
            // Only the first image is used, and only when its url is non-empty.
            if (StaticUtil.notNullOrEmpty(store.getStoreImages()) && StaticUtil.notNullOrEmpty(store.getStoreImages().get( 0 ).getUrl())) {
                imageUrl = store.getStoreImages().get( 0 ).getUrl();
            }
            // The address phone is a fallback, used only when the store's own phone was empty.
            if (store.getAddress() != null) {
                addressData = new AddressData(store.getAddress());
                if (store.getAddress() != null && StaticUtil.notNullOrEmpty(store.getAddress().getPhone()) && StaticUtil.isNullOrEmpty(phone))
                    phone = store.getAddress().getPhone();
            }
            // location and geoPoint receive the same geo point object; getLocation reads location.
            if (store.getGeoPoint() != null) {
                this.location = store.getGeoPoint();
            }
            if (StaticUtil.notNullOrEmpty(store.getFormattedDistance())) {
                distance = store.getFormattedDistance();
            }
            if (store.getGeoPoint() != null) {
                geoPoint = store.getGeoPoint();
            }
            // Id priority is store name, then store id, then address id; if all are empty the id
            // stays null.
            if (StaticUtil.notNullOrEmpty(store.getName())) {
                id = store.getName();
            } else if (StaticUtil.notNullOrEmpty(store.getId())) {
                id = store.getId();
            } else if (store.getAddress() != null && StaticUtil.notNullOrEmpty(store.getAddress().getId())) {
                id = store.getAddress().getId();
            }
        } catch (Exception ex) {
            // The failure is reported and swallowed, so the caller still gets an object, possibly
            // only partly filled.
            CrashlyticsUtil.getInstance().setAppCrashError(ex);
        }
    }

    /**
     * Bare record for callers that already know name, address and id; stockText, stockIcon, phone,
     * distance and location stay unset and stock status is 1.
     */
    public StoreData(String storeName, String storeAddress, String storeId) {
        manager = "";
        stock = "";
        stockStatus = 1;
        this.name = storeName;
        this.address = storeAddress;
        this.id = storeId;
    }

    public boolean isSelected(){
        return isSelected;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Shows "-" only for a null manager; an empty string is returned as is.
     */
    public String getManager() {
      if(manager != null){
        return manager;
      }else{
        return "-";
      }

    }

    public String getAddress() {
        return address;
    }

    public String getDistance() {
        return distance;
    }

    public String getPhone(){
        return phone;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public GeoPointResponse getLocation(){
        return location;
    }

    /**
     * Returns a fixed literal; neither the stock field nor stockStatus is read here.
     */
    public String getStock(){
        return "Stockta var";
    }

    public int getStockStatus(){
        return stockStatus;
    }

    public void setSelected(boolean selected){
        isSelected = selected;
    }
}
