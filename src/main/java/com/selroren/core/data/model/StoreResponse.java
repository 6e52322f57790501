/*
 * Holds a store-lookup result: a success flag and message, pagination data, a source coordinate,
 * four bound coordinates and a list of Store entries, each exposing address, location, contact and
 * availability strings. The class only reads its fields back through getters and nothing in it
 * assigns them, so each keeps its Java default (false, null or 0.0) unless code outside writes it
 * directly or reflectively. Store is a non-static inner class, so every Store instance is tied to
 * an enclosing StoreResponse.
 */
package com.selroren.core.data.model;

import com.selroren.core.data.response.order.Pagination;

import java.util.ArrayList;

public class StoreResponse {

    /**
     * Public and without a getter, so callers read and write this flag directly; it starts out
     * false.
     */
    public boolean isSuccess;
    private String message;

    private Pagination paginationResponse;
    private double sourceLatitude;
    private double sourceLongitude;
    /**
     * The four bound values are independent doubles; nothing here checks that north lies above
     * south or west below east.
     */
    private double boundNorthLatitude;
    private double boundWestLongitude;
    private double boundEastLongitude;
    private double boundSouthLatitude;
    private ArrayList<Store> stores;

    public double getBoundEastLongitude() {
        return boundEastLongitude;
    }

    public double getBoundNorthLatitude() {
        return boundNorthLatitude;
    }

    public double getBoundSouthLatitude() {
        return boundSouthLatitude;
    }

    public double getBoundWestLongitude() {
        return boundWestLongitude;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Reads the same field as getPaginationResponse, so both accessors return the same object.
     */
    public Pagination getPagination() {
        return paginationResponse;
    }

    public Pagination getPaginationResponse() {
        return paginationResponse;
    }

    public double getSourceLatitude() {
        return sourceLatitude;
    }

    public double getSourceLongitude() {
        return sourceLongitude;
    }

    /**
     * Returns the live list, not a copy, so adding or removing entries changes this response; it
     * is null if never set.
     */
    public ArrayList<Store> getStores() {
        return stores;
    }

    public class Store {
        private String availabilityStatus;
        private String displayName;
        private String formattedDistance;
        private AddressResponse address;
        private GeoPointResponse geoPoint;
        private String id;
        private String name;
        private String description;
        private String url;
        private ArrayList<ImageResponse> storeImages;
        private String storeAddress;
        private String phone;
        private String someDayDeliveryTime;
        private String productInStoreHours;
        private String manager;

        public AddressResponse getAddress() {
            return address;
        }

        public String getAvailabilityStatus() {
            return availabilityStatus;
        }

        public String getDescription() {
            return description;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getFormattedDistance() {
            return formattedDistance;
        }

        public GeoPointResponse getGeoPoint() {
            return geoPoint;
        }

        public String getId() {
            return id;
        }

        public String getManager() {
            return manager;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getProductInStoreHours() {
            return productInStoreHours;
        }

        public String getSomeDayDeliveryTime() {
            return someDayDeliveryTime;
        }

        public String getStoreAddress() {
            return storeAddress;
        }

        public ArrayList<ImageResponse> getStoreImages() {
            return storeImages;
        }

        public String getUrl() {
            return url;
        }
    }
}
