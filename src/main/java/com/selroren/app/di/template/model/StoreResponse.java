/*
 * Holds a store search result: a success flag, a message, the source point, a bounding box of four
 * latitude and longitude edges, pagination and a list of stores. No field carries JsonField, so
 * field names are the only link to the data. Store is a non-static inner class, so each Store
 * belongs to a StoreResponse instance; StoreSelectResponse reuses this type.
 */
package com.selroren.app.di.template.model;

import java.util.ArrayList;

public class StoreResponse {

    /**
     * Public boolean, so it reads false until set; it has no getter.
     */
    public boolean isSuccess;
    private String message;
    private double sourceLatitude;
    private double sourceLongitude;
    /**
     * North and south bound latitudes, east and west bound longitudes; primitive doubles read 0.0
     * when not set.
     */
    private double boundNorthLatitude;
    private double boundSouthLatitude;
    private double boundEastLongitude;
    private double boundWestLongitude;
    private PaginationResponse paginationResponse;
    private ArrayList<Store> stores;

    /**
     * One store with its address, geo point, images, contact data and formatted distance; it only
     * has getters.
     */
    public class Store {

        private AddressResponse address;
        private String description;
        private String name;
        private String id;
        private String phone;
        private String manager;
        private String availabilityStatus;
        private GeoPointResponse geoPoint;
        private ArrayList<ImageResponse> storeImages;
        private String displayName;
        private String formattedDistance;
        private String url;
        private String storeAddress;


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

        public ArrayList<ImageResponse> getStoreImages() {
            return storeImages;
        }

        public String getUrl() {
            return url;
        }

        public String getStoreAddress() {
            return storeAddress;
        }
    }


    public String getMessage() {
        return message;
    }

    public double getSourceLatitude() {
        return sourceLatitude;
    }

    public double getSourceLongitude() {
        return sourceLongitude;
    }

    public double getBoundNorthLatitude() {
        return boundNorthLatitude;
    }

    public double getBoundEastLongitude() {
        return boundEastLongitude;
    }

    public double getBoundSouthLatitude() {
        return boundSouthLatitude;
    }

    public double getBoundWestLongitude() {
        return boundWestLongitude;
    }

    public ArrayList<Store> getStores() {
        return stores;
    }

    public PaginationResponse getPaginationResponse() {
        return paginationResponse;
    }

    /**
     * Returns the same paginationResponse field as getPaginationResponse, so both getters always
     * agree.
     */
    public PaginationResponse getPagination() {
        return paginationResponse;
    }

}
