package com.selroren.app.data;

import ah.ValueUtils;

import com.selroren.app.data.exceptions.DeliveryAddressException;
import com.selroren.app.di.template.model.AddressResponse;

/**
 * This class represents an address data.
 */
public class AddressData {

    /**
     * The ID of the address.
     */
    private String id;

    /**
     * Indicates whether the address is shipping address.
     */
    private boolean shippingAddress;

    /**
     * The email associated with the address.
     */
    private String email;

    /**
     * The first name associated with the address.
     */
    private String firstName;

    /**
     * The last name associated with the address.
     */
    private String lastName;

    /**
     * The first line of the address.
     */
    private String line1;

    /**
     * The second line of the address.
     */
    private String line2;

    /**
     * The phone associated with the address.
     */
    private String phone;

    /**
     * The postal code of the address.
     */
    private String postalCode;

    /**
     * The township of the address.
     */
    private String town;

    /**
     * The district of the address.
     */
    private String district;

    /**
     * The formatted address.
     */
    private String formattedAddress;

    /**
     * The country information for the address.
     */
    private AddressResponse.Country country;

    /**
     * Indicates whether the address is the default address or not.
     */
    private boolean defaultAddress;

    /**
     * Indicates whether the address is visible in address book or not.
     */
    private boolean visibleInAddressBook;

    /**
     * The district data.
     */
    private AddressResponse.District districtData;

    /**
     * The region information for the address.
     */
    private AddressResponse.Region region;

    /**
     * The township data.
     */
    private AddressResponse.Town townData;
    /**
     * No constructor sets this. It starts false and changes only through setSelected.
     */
    private boolean isSelected;

    /**
     * Default constructor.
     */
    public AddressData() {
        // No-op constructor
    }

    /**
     * Constructs an address data object from the updated address data.
     *
     * @param updatedAddressData The updated address data.
     */
    public AddressData(RequestAdressData updatedAddressData) {
        // visibleInAddressBook is not taken from the request, so it stays false here.
        this.id = updatedAddressData.getId();
        this.defaultAddress = updatedAddressData.isDefaultAddress();
        this.email = updatedAddressData.getEmail();
        this.firstName = updatedAddressData.getFirstName();
        this.lastName = updatedAddressData.getLastName();
        this.line1 = updatedAddressData.getLine1();
        this.line2 = updatedAddressData.getLine2();
        this.phone = updatedAddressData.getPhone();
        this.postalCode = updatedAddressData.getPostalCode();
        this.shippingAddress = updatedAddressData.isShippingAddress();

        // Names from the nested district and town data are copied whenever that data is present.
        // The blocks at the end repeat this only for names that have text.
        if(updatedAddressData.getDistrictData() != null) {
            this.district = updatedAddressData.getDistrictData().getName();
        }

        if(updatedAddressData.getTownData() != null) {
            this.town = updatedAddressData.getTownData().getName();
        }

        this.country = updatedAddressData.getCountry();
        this.districtData = updatedAddressData.getDistrictData();
        this.region = updatedAddressData.getRegion();
        this.townData = updatedAddressData.getTownData();

        // Built as line1, " " + line2, "\n" + town name, then " \ " + region name, skipping each
        // part without text. Example: line1 "Main St 5", line2 "Flat 2", town "Center", region
        // "North" give "Main St 5 Flat 2", a newline, then "Center \ North". With an empty line1
        // the text starts with a space. The district is never included.
        this.formattedAddress = "";

        if (ValueUtils.hasText(updatedAddressData.getLine1())) {
            this.formattedAddress += updatedAddressData.getLine1();
        }

        if (ValueUtils.hasText(updatedAddressData.getLine2())) {
            this.formattedAddress += " " + updatedAddressData.getLine2();
        }

        if (updatedAddressData.getTownData() != null && ValueUtils.hasText(updatedAddressData.getTownData().getName())) {
            this.formattedAddress += "\n" + updatedAddressData.getTownData().getName();
        }

        if (updatedAddressData.getRegion() != null && ValueUtils.hasText(updatedAddressData.getRegion().getName())) {
            // The Java literal " \\ " is a space, one backslash and a space.
            this.formattedAddress += " \\ " + updatedAddressData.getRegion().getName();
        }

        if (townData != null && ValueUtils.hasText(townData.getName())) {
            this.town = townData.getName();
        }

        if (districtData != null && ValueUtils.hasText(districtData.getName())) {
            this.district = districtData.getName();
        }
    }

    /**
     * Constructs an address data object with the provided address details.
     *
     * @param id    The ID of the address.
     * @param line1 The first line of the address.
     * @param line2 The second line of the address.
     */
    public AddressData(String id, String line1, String line2) {
        // Country stays null, so getCountry throws NullPointerException until setCountry is
        // called. The same holds for the six-argument constructor and the no-argument one.
        this.id = id;
        this.line1 = line1;
        this.line2 = line2;
    }

    /**
     * Constructs an address data object with the provided address details.
     *
     * @param id        The ID of the address.
     * @param firstName The first name associated with the address.
     * @param lastName  The last name associated with the address.
     * @param line1     The first line of the address.
     * @param line2     The second line of the address.
     * @param phone     The phone number associated with the address.
     */
    public AddressData(String id, String firstName, String lastName, String line1, String line2, String phone) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.line1 = line1;
        this.line2 = line2;
        this.phone = phone;
    }

    /**
     * Constructs an address data object from the remote data response.
     *
     * @param dataResponse The remote data response containing the address details.
     */
    public AddressData(AddressResponse dataResponse) {
        // This constructor rebuilds country, district, region and town as new objects instead of
        // keeping the response's instances.
        this.id = dataResponse.getId();
        this.defaultAddress = dataResponse.isDefaultAddress();
        this.email = dataResponse.getEmail();
        this.firstName = dataResponse.getFirstName();
        this.lastName = dataResponse.getLastName();
        this.line1 = dataResponse.getLine1();
        this.line2 = dataResponse.getLine2();
        this.phone = dataResponse.getPhone();
        this.postalCode = dataResponse.getPostalCode();
        this.shippingAddress = dataResponse.isShippingAddress();
        this.district = dataResponse.getDistrict();
        // Taken from the response as sent. It is not rebuilt from the lines as in the
        // request-based constructor.
        this.formattedAddress = dataResponse.getFormattedAddress();
        this.town = dataResponse.getTown();
        this.visibleInAddressBook = dataResponse.isVisibleInAddressBook();
        // The response must carry a country; a null country throws NullPointerException here.
        this.country = new AddressResponse.Country(dataResponse.getCountry().getIsocode(), dataResponse.getCountry().getName());

        // District data is kept only when its code has text. Otherwise districtData stays null and
        // district keeps the plain string from the response.
        if (dataResponse.getDistrictData() != null && ValueUtils.hasText(dataResponse.getDistrictData().getCode())) {

            this.districtData = new AddressResponse.District(dataResponse.getDistrictData().getCode(),
                    dataResponse.getDistrictData().getName(),
                    dataResponse.getDistrictData().getTownCode());
        }

        // Region is kept only when its region code has text.
        if (dataResponse.getRegion() != null && ValueUtils.hasText(dataResponse.getRegion().getRegionCode())) {

            this.region = new AddressResponse.Region(dataResponse.getRegion().getName(),
                    dataResponse.getRegion().getCountryIso(),
                    dataResponse.getRegion().getRegionCode());
        }

        // Town data needs both a town code and a name; missing either leaves townData null.
        if (dataResponse.getTownData() != null && ValueUtils.hasText(dataResponse.getTownData().getTownCode()) && ValueUtils.hasText(dataResponse.getTownData().getName())) {

            this.townData = new AddressResponse.Town(dataResponse.getTownData().getName(),
                    dataResponse.getTownData().getTownCode(),
                    dataResponse.getTownData().getRegionCode());
        }


        // When the nested town and district names have text, they win over the plain strings read
        // above.
        if (townData != null && ValueUtils.hasText(townData.getName())) {
            this.town = townData.getName();
        }

        if (districtData != null && ValueUtils.hasText(districtData.getName())) {
            this.district = districtData.getName();
        }

    }

    /**
     * Retrieves the country associated with the address.
     *
     * @return The country information.
     */
    public AddressResponse.Country getCountry() {
        // Needs a non-null country. It returns a new Country with the same ISO code and name, not
        // the stored object.
        return new AddressResponse.Country(this.country.getIsocode(), this.country.getName());
    }

    /**
     * Retrieves the email associated with the address.
     *
     * @return The email associated with the address.
     */
    public String getEmail() {
        return this.email;
    }

    /**
     * Retrieves the first name associated with the address.
     *
     * @return The first name associated with the address.
     */
    public String getFirstName() {
        return this.firstName;
    }

    /**
     * Retrieves the last name associated with the address.
     *
     * @return The last name associated with the address.
     */
    public String getLastName() {
        return this.lastName;
    }

    /**
     * Retrieves the first line of the address.
     *
     * @return The first line of the address.
     */
    public String getLine1() {
        return this.line1;
    }

    /**
     * Retrieves the second line of the address.
     *
     * @return The second line of the address.
     */
    public String getLine2() {
        return this.line2;
    }

    /**
     * Retrieves the formatted address.
     *
     * @return The formatted address.
     */
    public String getFormattedAddress() {
        return this.formattedAddress;
    }

    /**
     * Retrieves the ID of the address.
     *
     * @return The ID of the address.
     */
    public String getId() {
        return this.id;
    }

    /**
     * Retrieves the phone associated with the address.
     *
     * @return The phone associated with the address.
     */
    public String getPhone() {
        return this.phone;
    }

    /**
     * Retrieves the postal code of the address.
     *
     * @return The postal code of the address.
     */
    public String getPostalCode() {
        return this.postalCode;
    }

    /**
     * Retrieves the township of the address.
     *
     * @return The township of the address.
     */
    public String getTown() {
        return this.town;
    }

    /**
     * Retrieves the district of the address.
     *
     * @return The district of the address.
     */
    public String getDistrict() {
        return this.district;
    }

    /**
     * Retrieves the township data associated with the address.
     *
     * @return The township data.
     */
    public AddressResponse.Town getTownData() {
        return this.townData;
    }

    /**
     * Retrieves the district data associated with the address.
     *
     * @return The district data.
     */
    public AddressResponse.District getDistrictData() {
        return this.districtData;
    }

    /**
     * Retrieves the region information for the address.
     *
     * @return The region information.
     */
    public AddressResponse.Region getRegion() {
        return this.region;
    }

    /**
     * Checks if the address is the default address.
     *
     * @return True if the address is the default address, false otherwise.
     */
    public boolean isDefaultAddress() {
        return this.defaultAddress;
    }

    /**
     * Checks if the address is selected.
     *
     * @return True if the address is selected, false otherwise.
     */
    public boolean isSelected() {
        return this.isSelected;
    }

    /**
     * Checks if this address is shipping address.
     *
     * @return True if is shipping address, false otherwise.
     */
    public boolean isShippingAddress() {
        return this.shippingAddress;
    }

    /**
     * Sets the country for the address.
     *
     * @param country The country information.
     */
    public void setCountry(AddressResponse.Country country) {
        // Accepts null, after which getCountry throws.
        this.country = country;
    }

    /**
     * Sets whether the address is the default address.
     *
     * @param defaultAddress Whether the address is the default address.
     */
    public void setDefaultAddress(boolean defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    /**
     * Sets the district of the address.
     *
     * @param district The district of the address.
     */
    public void setDistrict(String district) {
        this.district = district;
    }

    /**
     * Sets the district data for the address.
     *
     * @param districtData The district data.
     * @throws DeliveryAddressException If the district data is null.
     */
    public void setDistrictData(AddressResponse.District districtData) throws DeliveryAddressException {
        // The value is stored before the check. A null is therefore kept on the object even though
        // the exception is thrown.
        this.districtData = districtData;

        if (districtData == null) {
            throw new DeliveryAddressException(DeliveryAddressException.ExceptionType.emptyNeighbourhood, "Empty neighbourhood name.");
        }
    }

    /**
     * Sets the email associated with the address.
     *
     * @param email The email associated with the address.
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Sets the first name associated with the address.
     *
     * @param firstName The first name associated with the address.
     */
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * Sets the formatted address.
     *
     * @param formattedAddress The formatted address.
     */
    public void setFormattedAddress(String formattedAddress) {
        this.formattedAddress = formattedAddress;
    }

    /**
     * Sets the ID of the address.
     *
     * @param id The ID of the address.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Sets the last name associated with the address.
     *
     * @param lastName The last name associated with the address.
     */
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * Sets the first line of the address.
     *
     * @param line1 The first line of the address.
     * @throws DeliveryAddressException If the first line is empty.
     */
    public void setLine1(String line1) throws DeliveryAddressException {
        this.line1 = line1;

        // Only null and zero length are rejected, so a whitespace-only line passes. As in the
        // other validating setters, the value is already stored when the exception is thrown.
        if (line1 == null || line1.length() == 0) {
            throw new DeliveryAddressException(DeliveryAddressException.ExceptionType.emptyDeliveryAddress, "Empty delivery address title.");
        }
    }

    /**
     * Sets the second line of the address.
     *
     * @param line2 The second line of the address.
     * @throws DeliveryAddressException If the second line is empty.
     */
    public void setLine2(String line2) throws DeliveryAddressException {
        // Stored before validation, so an empty value remains on the object after the exception.
        this.line2 = line2;

        if (line2 == null || line2.length() == 0) {
            throw new DeliveryAddressException(DeliveryAddressException.ExceptionType.emptyDeliveryAddressTitle, "Empty delivery address.");
        }
    }

    /**
     * Sets the phone associated with the address.
     *
     * @param phone The phone associated with the address.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Sets the postal code of the address.
     *
     * @param postalCode The postal code of the address.
     */
    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    /**
     * Sets the region for the address.
     *
     * @param region The region information.
     * @throws DeliveryAddressException If the region is null.
     */
    public void setRegion(AddressResponse.Region region) throws DeliveryAddressException {
        // Stored before the check. A null region is reported with the emptyCityName type.
        this.region = region;

        if (region == null) {
            throw new DeliveryAddressException(DeliveryAddressException.ExceptionType.emptyCityName, "Empty city name.");
        }
    }

    /**
     * Sets whether the address is selected.
     *
     * @param selected Whether the address is selected.
     */
    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    /**
     * Sets whether this address is shipping address.
     *
     * @param shippingAddress Whether this address is shipping address.
     */
    public void setShippingAddress(boolean shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    /**
     * Sets the township of the address.
     *
     * @param town The township of the address.
     */
    public void setTown(String town) {
        this.town = town;
    }

    /**
     * Sets the township data for the address.
     *
     * @param townData The township data.
     * @throws DeliveryAddressException If the township data is null.
     */
    public void setTownData(AddressResponse.Town townData) throws DeliveryAddressException {
        // Stored before the check. A null town is reported with the emptyCountyName type.
        this.townData = townData;

        if (townData == null) {
            throw new DeliveryAddressException(DeliveryAddressException.ExceptionType.emptyCountyName, "Empty county name.");
        }
    }

    /**
     * Checks if the address is visible in the address book.
     *
     * @return `true` if the address is visible in the address book, `false` otherwise.
     */
    public boolean isVisibleInAddressBook() {
        return visibleInAddressBook;
    }

    /**
     * Sets the visibility of the address in the address book.
     *
     * @param visibleInAddressBook `true` to make the address visible in the address book,
     *                             `false` to make it hidden.
     */
    public void setVisibleInAddressBook(boolean visibleInAddressBook) {
        this.visibleInAddressBook = visibleInAddressBook;
    }

}
