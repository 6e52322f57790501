/*
 * Holds one city's name, id and country code, built either from an address region response or from
 * raw values; toString yields the name alone.
 */
package com.selroren.app.data.location;

import com.selroren.core.data.model.AddressResponse;

public class CityData {
    String cityName;
    String countryCode;
    String cityId;

    /**
     * Name and id come from the region's name and region code.
     */
    public CityData(AddressResponse.Region region){
        this.cityName = region.getName();
        //TODO add countrycode
        this.countryCode = "TR";
        this.cityId = region.getRegionCode();
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    @Override
    public String toString() {
        return cityName;
    }

    public CityData(String cityName, String countryCode, String cityId) {
        this.cityName = cityName;
        this.countryCode = countryCode;
        this.cityId = cityId;
    }
}
