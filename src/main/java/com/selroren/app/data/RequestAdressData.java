/*
 * Address payload mapped to JSON keys by its annotations, built from an AddressData by copying
 * every field. Its setters let callers adjust individual fields after copying. The country, town,
 * district and region objects are shared with the source address, not duplicated.
 */
package com.selroren.app.data;

import com.selroren.app.di.template.model.AddressResponse;

import jsonmodel.JsonField;

public class RequestAdressData {

    /**
     * JSON key names come from these annotations, not the Java field names; for example, townData
     * and districtData keep the "Data" suffix in JSON while country and region do not.
     */
    @JsonField("id")
    private String id;
    @JsonField("lastName")
    private String lastName;
    @JsonField("postalCode")
    private String postalCode;
    @JsonField("firstName")
    private String firstName;
    @JsonField("phone")
    private String phone;
    /**
     * Primitive flags, so they default to false and cannot be null in the JSON output.
     */
    @JsonField("shippingAddress")
    private boolean shippingAddress;
    @JsonField("line2")
    private String line2;
    @JsonField("email")
    private String email;
    @JsonField("line1")
    private String line1;
    @JsonField("defaultAddress")
    private boolean defaultAddress;
    @JsonField("country")
    private AddressResponse.Country country;
    @JsonField("townData")
    private AddressResponse.Town townData;
    @JsonField("districtData")
    private AddressResponse.District districtData;
    @JsonField("region")
    private AddressResponse.Region region;

    /**
     * Copies all fourteen fields from the source address. Object fields are copied by reference,
     * so later changes made through either object's nested country, town, district or region also
     * show through the other. A null addressData throws NullPointerException on the first getter.
     */
    public RequestAdressData(AddressData addressData) {
        this.id = addressData.getId();
        this.country = addressData.getCountry();
        this.districtData = addressData.getDistrictData();
        this.lastName = addressData.getLastName();
        this.postalCode = addressData.getPostalCode();
        this.townData = addressData.getTownData();
        this.firstName = addressData.getFirstName();
        this.phone = addressData.getPhone();
        // The boolean getters are unboxed into primitive fields here.
        this.shippingAddress = addressData.isShippingAddress();
        this.region = addressData.getRegion();
        this.line2 = addressData.getLine2();
        this.email = addressData.getEmail();
        this.line1 = addressData.getLine1();
        this.defaultAddress = addressData.isDefaultAddress();
    }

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

    /**
     * The setters change only this payload; the AddressData it was built from is not touched
     * except through shared nested objects.
     */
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
