/*
 * Holds a latitude and longitude pair, both zero until they are assigned.
 */
package com.selroren.core.data.model;

public class GeoPointResponse {
    double latitude;
    double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
