/*
 * Builds a store entry for display from a store response, resolving stock status, name, address,
 * phone, manager, image, location, distance and id with fallbacks. Stock text and icon come from
 * the application context's resources and are chosen by the stock status. Any exception during
 * construction is logged through ErrorReporter and leaves the remaining fields at their defaults.
 * A second constructor sets only name, address and id.
 */
package com.selroren.app.data;

import utils.ValueUtils;

import com.selroren.app.SelrorenApplication;
import com.selroren.app.R;
import com.selroren.app.di.template.model.GeoPointResponse;
import com.selroren.app.di.template.model.ImageResponse;
import com.selroren.app.di.template.model.StoreResponse;

import reporting.ErrorReporter;

public class StoreData {

    public String name = "", manager = "", stock = "", address, id;
    public String phone;
    public String imageUrl;
    public String distance;
    /**
     * stockStatus defaults to 1, so a store without availability text counts as in stock;
     * stockIcon holds a drawable resource id.
     */
    public int stockIcon, stockStatus = 1;
    public String stockText;
    public AddressData addressData;
    public GeoPointResponse location;
    public GeoPointResponse geoPoint;
    /**
     * Selection state kept for the caller; it is set only through setSelected and never from the
     * response.
     */
    private boolean isSelected;

    public StoreData(StoreResponse.Store responseStore) {
        try {

            if (ValueUtils.hasText(responseStore.getAvailabilityStatus())) {
                // A substring test, so any status text containing AVAILABLE gives 1 and any other
                // non-blank text gives 0.
                if (responseStore.getAvailabilityStatus().contains("AVAILABLE")) {
                    stockStatus = 1;
                } else {
                    stockStatus = 0;
                }
            }

            // Reads the static application context; if that throws, the catch below runs and every
            // field from here on keeps its default.
            stockText = SelrorenApplication.context.getString(stockStatus == 1 ? R.string.stock_available : R.string.stock_limited);
            stockIcon = stockStatus == 1 ? R.drawable.online_circle_fill : R.drawable.limited_stock_circle_fill;

            if (ValueUtils.hasText(responseStore.getDisplayName())) {
                name = responseStore.getDisplayName();
            }

            if (ValueUtils.hasText(responseStore.getStoreAddress())) {
                address = responseStore.getStoreAddress();
            }

            if (ValueUtils.hasText(responseStore.getPhone())) {
                phone = responseStore.getPhone();
            }

            if (responseStore.getAddress() != null) {
                if (ValueUtils.hasText(responseStore.getAddress().getFirstName())) {
                    // Each present name part is followed by a space, so first name F and last name
                    // L give "F L " with a trailing space.
                    manager = manager + responseStore.getAddress().getFirstName() + " ";
                }
                if (ValueUtils.hasText(responseStore.getAddress().getLastName())) {
                    manager = manager + responseStore.getAddress().getLastName() + " ";
                }
            }

            if (ValueUtils.isBlank(name)) {
                name = responseStore.getDisplayName();
            }
            // With no name parts, manager falls back to the response's own manager value, which
            // may be null; getManager then returns "-".
            if (ValueUtils.isBlank(manager)) {
                manager = responseStore.getManager();
            }

            // Only the first store image is used, and only when its URL has text.
            if (ValueUtils.hasItems(responseStore.getStoreImages()) && ValueUtils.hasText(responseStore.getStoreImages().get(0).getUrl())) {
                imageUrl = responseStore.getStoreImages().get(0).getUrl();
            }

            if (responseStore.getAddress() != null) {
                addressData = new AddressData(responseStore.getAddress());
                // The address phone is a fallback, used only when the store's own phone is blank.
                if (responseStore.getAddress() != null && ValueUtils.hasText(responseStore.getAddress().getPhone()) && ValueUtils.isBlank(phone)) {
                    phone = responseStore.getAddress().getPhone();
                }
            }

            if (responseStore.getGeoPoint() != null) {
                // location and geoPoint both take this same geo point.
                location = responseStore.getGeoPoint();
            }

            if (ValueUtils.hasText(responseStore.getFormattedDistance())) {
                distance = responseStore.getFormattedDistance();
            }

            if (responseStore.getGeoPoint() != null) {
                geoPoint = responseStore.getGeoPoint();
            }

            // Id precedence is the response's name, then its id, then the address id; if none has
            // text, id stays null.
            if (ValueUtils.hasText(responseStore.getName())) {
                id = responseStore.getName();
            } else if (ValueUtils.hasText(responseStore.getId())) {
                id = responseStore.getId();
            } else if (responseStore.getAddress() != null && ValueUtils.hasText(responseStore.getAddress().getId())) {
                id = responseStore.getAddress().getId();
            }

        } catch (Exception e) {
            // The reporter is reset before logging. Construction stops at the failing step, so
            // fields set before it keep their values.
            ErrorReporter.getInstance().reset();
            ErrorReporter.logger.log(e);
        }
    }

    /**
     * Leaves stockStatus at 1 but stockText null and stockIcon 0, and manager and stock at "".
     */
    public StoreData(String name, String address, String id) {
        this.name = name;
        this.address = address;
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public String getDistance() {
        return distance;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public GeoPointResponse getLocation() {
        return location;
    }

    public String getManager() {
        // Returns "-" only for null; an empty manager string is returned as it is.
        return manager == null ?
                "-" : manager;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getStock() {
        return "Stockta var";
    }

    public int getStockStatus() {
        return stockStatus;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
