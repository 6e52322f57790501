/*
 * Builds an address payload by copying each field of an AddressData into an object whose JSON keys
 * follow @SerializedName. The country, district, town and region values use the nested types of
 * AddressResponse. The only constructor takes an AddressData, so every instance starts as a copy
 * of one. Setters let a caller change single fields after the copy, before the object is
 * serialized.
 */
package com.selroren.core.data.request;

import com.google.gson.annotations.SerializedName;
import com.selroren.core.data.model.AddressData;
import com.selroren.core.data.model.AddressResponse;

public class RequestAdressData {

	/**
	 * Reads each value through the getters of data with no null check, so a null argument fails
	 * with a NullPointerException on the first call. The shipping and default flags come from its
	 * boolean is-accessors.
	 */
	public RequestAdressData(AddressData data) {
		this.id = data.getId();
		this.country = data.getCountry();
		this.districtData = data.getDistrictData();
		this.lastName = data.getLastName();
		this.postalCode = data.getPostalCode();
		this.townData = data.getTownData();
		this.firstName = data.getFirstName();
		this.phone = data.getPhone();
		this.shippingAddress = data.isShippingAddress();
		this.region = data.getRegion();
		this.line2 = data.getLine2();
		this.email = data.getEmail();
		this.line1 = data.getLine1();
		this.defaultAddress = data.isDefaultAddress();
	}

	@SerializedName("id")
	private String id;

	@SerializedName("country")
	private AddressResponse.Country country;

	@SerializedName("districtData")
	private AddressResponse.District districtData;

	@SerializedName("lastName")
	private String lastName;

	@SerializedName("postalCode")
	private String postalCode;

	@SerializedName("townData")
	private AddressResponse.Town townData;

	@SerializedName("firstName")
	private String firstName;

	@SerializedName("phone")
	private String phone;

	/**
	 * Primitive, so this field and defaultAddress always serialize as true or false, never null.
	 */
	@SerializedName("shippingAddress")
	private boolean shippingAddress;

	@SerializedName("region")
	private AddressResponse.Region region;

	@SerializedName("line2")
	private String line2;

	@SerializedName("email")
	private String email;

	@SerializedName("line1")
	private String line1;

	@SerializedName("defaultAddress")
	private boolean defaultAddress;

	public AddressResponse.Country getCountry() {
		return country;
	}

	public AddressResponse.District getDistrictData() {
		return districtData;
	}

	public String getEmail() {
		return email;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getId() {
		return id;
	}

	public String getLastName() {
		return lastName;
	}

	public String getLine1() {
		return line1;
	}

	public String getLine2() {
		return line2;
	}

	public String getPhone() {
		return phone;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public AddressResponse.Region getRegion() {
		return region;
	}

	public AddressResponse.Town getTownData() {
		return townData;
	}

	public boolean isDefaultAddress() {
		return defaultAddress;
	}

	public boolean isShippingAddress() {
		return shippingAddress;
	}

	public void setCountry(AddressResponse.Country country) {
		this.country = country;
	}

	public void setDefaultAddress(boolean defaultAddress) {
		this.defaultAddress = defaultAddress;
	}

	public void setDistrictData(AddressResponse.District districtData) {
		this.districtData = districtData;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public void setLine1(String line1) {
		this.line1 = line1;
	}

	public void setLine2(String line2) {
		this.line2 = line2;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public void setRegion(AddressResponse.Region region) {
		this.region = region;
	}

	public void setShippingAddress(boolean shippingAddress) {
		this.shippingAddress = shippingAddress;
	}

	public void setTownData(AddressResponse.Town townData) {
		this.townData = townData;
	}
}
