/*
 * Holds one saved address as read-only data: flat string fields carry the address lines and
 * contact details, three flags mark the address's role, and four nested types describe its
 * country, region, town and district. The nested types point to each other by code: a District
 * names its town by townCode, a Town its region by regionCode, and a Region its country by
 * countryIso. A caller can match them on those codes. Nothing changes an object after it is built,
 * since every value is exposed only through a getter.
 */
package com.selroren.core.data.model;

/**
 * One saved address as the backend returns it (Gson model). Nested parts are null when absent.
 */
public class AddressResponse {
    private String id;
    private String email;
    private String firstName;
    private String lastName;
    private String line1;
    private String line2;
    private String phone;
    private String postalCode;
    private String town;
    /**
     * town and district are plain strings, while townData and districtData are separate structured
     * objects; nothing in this class keeps the two forms in step.
     */
    private String district;
    private String formattedAddress;
    /**
     * These are primitive booleans, so a flag that is never set reads false, while an unset nested
     * object or string reads null.
     */
    private boolean defaultAddress;
    private boolean shippingAddress;
    private boolean visibleInAddressBook;
    private Country country;
    private Region region;
    private Town townData;
    private District districtData;

    public String getId() { return id; }
    public String getEmail() { return email; }
    public String getFirstName() { return firstName; }
    public String getLastName() { return lastName; }
    public String getLine1() { return line1; }
    public String getLine2() { return line2; }
    public String getPhone() { return phone; }
    public String getPostalCode() { return postalCode; }
    public String getTown() { return town; }
    public String getDistrict() { return district; }
    public String getFormattedAddress() { return formattedAddress; }
    public boolean isDefaultAddress() { return defaultAddress; }
    public boolean isShippingAddress() { return shippingAddress; }
    public boolean isVisibleInAddressBook() { return visibleInAddressBook; }
    public Country getCountry() { return country; }
    public Region getRegion() { return region; }
    public Town getTownData() { return townData; }
    public District getDistrictData() { return districtData; }

    public static class Country {
        private String isocode;
        private String name;

        /**
         * The one-argument form leaves name null, so getName must be null-checked when only the
         * iso code was known.
         */
        public Country(String isocode) { this.isocode = isocode; }

        public Country(String isocode, String name) {
            this.isocode = isocode;
            this.name = name;
        }

        public String getIsocode() { return isocode; }
        public String getName() { return name; }
    }

    public static class Region {
        private String name;
        private String countryIso;
        private String regionCode;

        /**
         * All three arguments are Strings, so swapping their order still compiles; keep the order
         * name, countryIso, regionCode.
         */
        public Region(String name, String countryIso, String regionCode) {
            this.name = name;
            this.countryIso = countryIso;
            this.regionCode = regionCode;
        }

        public String getName() { return name; }
        public String getCountryIso() { return countryIso; }
        public String getRegionCode() { return regionCode; }
    }

    public static class Town {
        private String name;
        private String townCode;
        private String regionCode;

        /**
         * Town also takes name first and its own code second.
         */
        public Town(String name, String townCode, String regionCode) {
            this.name = name;
            this.townCode = townCode;
            this.regionCode = regionCode;
        }

        public String getName() { return name; }
        public String getTownCode() { return townCode; }
        public String getRegionCode() { return regionCode; }
    }

    public static class District {
        private String code;
        private String name;
        private String townCode;

        /**
         * District's order is code first and name second, the reverse of Town and Region, so
         * callers must not copy one constructor call's argument order into another.
         */
        public District(String code, String name, String townCode) {
            this.code = code;
            this.name = name;
            this.townCode = townCode;
        }

        public String getCode() { return code; }
        public String getName() { return name; }
        public String getTownCode() { return townCode; }
    }
}
