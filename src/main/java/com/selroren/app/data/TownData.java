/*
 * Holds a town's name and code together with its city's code and, optionally, the city's name. The
 * three constructors differ only in their source and in whether cityName is set. toString returns
 * the town name.
 */
package com.selroren.app.data;

import com.selroren.app.di.template.model.AddressResponse;

public class TownData {
    /**
     * cityName is set only by the constructor that takes a Town and a city name; the other two
     * leave it null.
     */
    public String townName, townCode, cityCode, cityName;

    public TownData(AddressResponse.Town town, String cityCode) {
        townName = town.getName();
        townCode = town.getTownCode();
        this.cityCode = cityCode;
    }

    public TownData(AddressResponse.Town town, String cityCode, String cityName) {
        townName = town.getName();
        townCode = town.getTownCode();
        this.cityCode = cityCode;
        this.cityName = cityName;
    }

    public TownData(String townName, String townCode, String cityCode) {
        this.townName = townName;
        this.townCode = townCode;
        this.cityCode = cityCode;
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
     * The only setter, though all four public fields can also be written directly.
     */
    public void setTownCode(String townCode) {
        this.townCode = townCode;
    }

    /**
     * Returns just the town name, so any code that renders this object through toString shows the
     * town name alone.
     */
    @Override
    public String toString() {
        return this.townName;
    }
}
