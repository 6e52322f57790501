/*
 * Holds a town's name and code plus its parent city's code and, for one constructor, the city
 * name; toString yields the town name.
 */
package com.selroren.app.data.location;

import com.selroren.core.data.model.AddressResponse;

public class TownData {
    String townName;
    String townCode;
    String cityCode;
    String cityName;

    public TownData(AddressResponse.Town town, String cityCode, String cityName){
        this.townName = town.getName();
        this.townCode = town.getTownCode();
        this.cityCode = cityCode;
        this.cityName = cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getTownCode() {
        return townCode;
    }

    public String getTownName() {
        return townName;
    }

    /**
     * townCode is the only field that can change after construction.
     */
    public void setTownCode(String townCode) {
        this.townCode = townCode;
    }

    @Override
    public String toString() {
        return townName;
    }

    /**
     * This constructor and the two-argument response constructor below leave cityName null, so
     * getCityName returns a value only after the three-argument response constructor.
     */
    public TownData(String townName, String townCode, String cityCode) {
        this.townName = townName;
        this.townCode = townCode;
        this.cityCode = cityCode;
    }

    public TownData(AddressResponse.Town town, String cityCode){
        this.townName = town.getName();
        this.townCode = town.getTownCode();
        this.cityCode = cityCode;
    }
}
