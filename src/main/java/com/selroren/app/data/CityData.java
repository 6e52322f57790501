/*
 * Represents a city for selection, built either from explicit name, country and code values or
 * from an address region.
 */
package com.selroren.app.data;

import com.selroren.app.di.template.model.AddressResponse;

public class CityData {
	public String cityId;
	public String cityName;
	public String countryCode;

	public CityData(String cityName, String countryCode, String cityCode) {
		this.cityName = cityName;
		this.countryCode = countryCode;
		this.cityId = cityCode;
	}

	/**
	 * Sets the country code to "TR" and uses the region code as the city id.
	 */
	public CityData(AddressResponse.Region region) {
		this.cityName = region.getName();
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

	/**
	 * Returns only the city name, so anything that prints the object shows that name.
	 */
	@Override
	public String toString() {
		return getCityName();
	}
}
