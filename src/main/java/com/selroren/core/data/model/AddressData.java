/*
 * Holds one delivery address built from an AddressResponse, from a RequestAdressData, or from a
 * few raw fields. It keeps both the plain town and district strings and their structured Town and
 * District objects. The two main constructors let a non-empty structured name override the plain
 * string. Several setters store their value first and then raise a DeliveryAddressException
 * through sneakyThrow, so callers receive a checked exception that no signature declares.
 */
package com.selroren.core.data.model;

import com.selroren.core.data.exceptions.DeliveryAddressException;
import com.selroren.core.data.request.RequestAdressData;

public class AddressData {

  private String district;
  private AddressResponse.District districtData;
  private String email;
  private String firstName;
  private String formattedAddress;

  private String id;
  private String lastName;
  private String line1;
  private String line2;
  private String phone;
  private String postalCode;
  private AddressResponse.Region region;
  private AddressResponse.Country country;
  private String town;
  private AddressResponse.Town townData;
  private boolean defaultAddress;
  private boolean shippingAddress;
  private boolean visibleInAddressBook;

  private boolean isSelected;

  /**
   * Treats null and the empty string the same; a string of only whitespace counts as non-empty.
   */
  private static boolean notNullOrEmpty(String value) {
    return value != null && !value.isEmpty();
  }

  public AddressData(AddressResponse addressResponse) {
    this.id = addressResponse.getId();
    defaultAddress = addressResponse.isDefaultAddress();
    email = addressResponse.getEmail();
    firstName = addressResponse.getFirstName();
    lastName = addressResponse.getLastName();
    line1 = addressResponse.getLine1();
    line2 = addressResponse.getLine2();
    phone = addressResponse.getPhone();
    postalCode = addressResponse.getPostalCode();
    shippingAddress = addressResponse.isShippingAddress();
    district = addressResponse.getDistrict();
    formattedAddress = addressResponse.getFormattedAddress();
    town = addressResponse.getTown();
    visibleInAddressBook = addressResponse.isVisibleInAddressBook();

    // Unlike the optional parts below, the country is always rebuilt from its isocode and name, so
    // the response must carry a country.
    country = new AddressResponse.Country(addressResponse.getCountry().getIsocode(),
        addressResponse.getCountry().getName());
    // The district is copied only when its code is non-empty; otherwise districtData stays null.
    // For example, a district with code "" but a valid name is dropped entirely.
    if (addressResponse.getDistrictData() != null &&
        notNullOrEmpty(addressResponse.getDistrictData().getCode())) {
      districtData =
          new AddressResponse.District(addressResponse.getDistrictData().getCode(),
              addressResponse.getDistrictData().getName(),
              addressResponse.getDistrictData().getTownCode());
    }
    if (addressResponse.getRegion() != null
        && notNullOrEmpty(addressResponse.getRegion().getRegionCode())) {
      region = new AddressResponse.Region(addressResponse.getRegion().getName(),
          addressResponse.getRegion().getCountryIso(), addressResponse.getRegion().getRegionCode());
    }
    // The town needs both a non-empty code and a non-empty name; a town that has a code but an
    // empty name is dropped.
    if (addressResponse.getTownData() != null && notNullOrEmpty(
        addressResponse.getTownData().getTownCode()) && notNullOrEmpty(
        addressResponse.getTownData().getName())) {
      townData =
          new AddressResponse.Town(addressResponse.getTownData().getName(),
              addressResponse.getTownData().getTownCode(),
              addressResponse.getTownData().getRegionCode());
    }
    // This runs after the structured copies, so a plain town "Old" with a townData name of "New"
    // ends up as "New".
    if (townData != null && notNullOrEmpty(townData.getName())) {
      this.town = townData.getName();
    }
    if (districtData != null && notNullOrEmpty(districtData.getName())) {
      this.district = districtData.getName();
    }
  }

  /**
   * The country, district, region and town objects are assigned as they are, so this instance
   * shares references with the request.
   */
  public AddressData(RequestAdressData requestAdressData) {
    id = requestAdressData.getId();
    defaultAddress = requestAdressData.isDefaultAddress();
    email = requestAdressData.getEmail();
    firstName = requestAdressData.getFirstName();
    lastName = requestAdressData.getLastName();
    line1 = requestAdressData.getLine1();
    line2 = requestAdressData.getLine2();
    phone = requestAdressData.getPhone();
    postalCode = requestAdressData.getPostalCode();
    shippingAddress = requestAdressData.isShippingAddress();
    // Here the plain names come straight from the structured objects, even when those names are
    // null or empty.
    if (requestAdressData.getDistrictData() != null) {
      district = requestAdressData.getDistrictData().getName();
    }
    if (requestAdressData.getTownData() != null) {
      town = requestAdressData.getTownData().getName();
    }
    country = requestAdressData.getCountry();
    districtData = requestAdressData.getDistrictData();
    region = requestAdressData.getRegion();
    townData = requestAdressData.getTownData();

    // Builds a display string in a fixed order: line1, then a space and line2, then a newline and
    // the town name, then a space-backslash-space and the region name. Each part is skipped when
    // it is missing. For example, line1 "Main 5", line2 "Flat 2", town "Oak" and region "West"
    // give "Main 5 Flat 2", a newline, then "Oak \ West". An empty line1 leaves a leading space
    // before line2.
    formattedAddress = "";
    if (notNullOrEmpty(requestAdressData.getLine1())) {
      formattedAddress += requestAdressData.getLine1();
    }
    if (notNullOrEmpty(requestAdressData.getLine2())) {
      formattedAddress += " " + requestAdressData.getLine2();
    }
    if (requestAdressData.getTownData() != null &&
        notNullOrEmpty(requestAdressData.getTownData().getName())) {
      formattedAddress += "\n" + requestAdressData.getTownData().getName();
    }
    if (requestAdressData.getRegion() != null &&
        notNullOrEmpty(requestAdressData.getRegion().getName())) {
      formattedAddress += " \\ " + requestAdressData.getRegion().getName();
    }
    if (townData != null && notNullOrEmpty(townData.getName())) {
      this.town = townData.getName();
    }
    if (districtData != null && notNullOrEmpty(districtData.getName())) {
      this.district = districtData.getName();
    }
  }

  /**
   * Returns a new Country built from the stored isocode and name rather than the stored object.
   * The country must be set first, because the short constructors leave it null.
   */
  public AddressResponse.Country getCountry() {
    return new AddressResponse.Country(country.getIsocode(), country.getName());
  }

  public void setCountry(AddressResponse.Country country) {
    this.country = country;
  }

  public String getDistrict() {
    return district;
  }

  public void setDistrict(String district) {
    this.district = district;
  }

  public AddressResponse.District getDistrictData() {
    return districtData;
  }

  /**
   * The value is stored before the null check, so a rejected null still replaces the previous
   * district data.
   */
  public void setDistrictData(AddressResponse.District districtData) {
    this.districtData = districtData;
    if (districtData == null) {
      // The throw keyword here only satisfies the compiler's flow analysis; sneakyThrow itself
      // always throws.
      throw sneakyThrow(new DeliveryAddressException(
          DeliveryAddressException.ExceptionType.emptyNeighbourhood,
          "Empty neighbourhood name."
      ));
    }

  }

  public boolean isDefaultAddress() {
    return defaultAddress;
  }

  public void setDefaultAddress(boolean defaultAddress) {
    this.defaultAddress = defaultAddress;
  }

  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public String getFirstName() {
    return firstName;
  }

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  public String getFormattedAddress() {
    return formattedAddress;
  }

  public void setFormattedAddress(String formattedAddress) {
    this.formattedAddress = formattedAddress;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getLastName() {
    return lastName;
  }

  public void setLastName(String lastName) {
    this.lastName = lastName;
  }

  public String getLine1() {
    return line1;
  }

  /**
   * Same store-then-check order: null or "" is kept in line1 and then raises emptyDeliveryAddress.
   */
  public void setLine1(String line1) {
    this.line1 = line1;
    if (line1 == null || line1.length() == 0) {
      throw sneakyThrow(new DeliveryAddressException(
          DeliveryAddressException.ExceptionType.emptyDeliveryAddress,
          "Empty delivery address title."
      ));
    }
  }

  public String getLine2() {
    return line2;
  }

  /**
   * Rejects null or an empty value with emptyDeliveryAddressTitle, but only after line2 has
   * already been overwritten.
   */
  public void setLine2(String line2) {
    this.line2 = line2;
    if (line2 == null || line2.length() == 0) {
      throw sneakyThrow(new DeliveryAddressException(
          DeliveryAddressException.ExceptionType.emptyDeliveryAddressTitle,
          "Empty delivery address."
      ));
    }
  }

  public String getPhone() {
    return phone;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public String getPostalCode() {
    return postalCode;
  }

  public void setPostalCode(String postalCode) {
    this.postalCode = postalCode;
  }

  public AddressResponse.Region getRegion() {
    return region;
  }

  /**
   * A null region is stored and then reported as emptyCityName.
   */
  public void setRegion(AddressResponse.Region region) {
    this.region = region;
    if (region == null) {
      throw sneakyThrow(new DeliveryAddressException(
          DeliveryAddressException.ExceptionType.emptyCityName,
          "Empty city name."
      ));
    }
  }

  public String getTown() {
    return town;
  }

  /**
   * Sets only the plain string and leaves townData untouched, so the two can disagree afterwards.
   */
  public void setTown(String town) {
    this.town = town;
  }

  public AddressResponse.Town getTownData() {
    return townData;
  }

  /**
   * A null town object is stored and then reported as emptyCountyName, and the plain town string
   * is left as it was.
   */
  public void setTownData(AddressResponse.Town townData) {
    this.townData = townData;
    if (townData == null) {
      throw sneakyThrow(new DeliveryAddressException(
          DeliveryAddressException.ExceptionType.emptyCountyName,
          "Empty county name."
      ));
    }
  }

  public boolean isShippingAddress() {
    return shippingAddress;
  }

  public void setShippingAddress(boolean shippingAddress) {
    this.shippingAddress = shippingAddress;
  }


  public boolean isVisibleInAddressBook() {
    return visibleInAddressBook;
  }

  public void setVisibleInAddressBook(boolean visibleInAddressBook) {
    this.visibleInAddressBook = visibleInAddressBook;
  }

  /**
   * Both short constructors skip all checks and leave country, region, the structured data and the
   * formatted address null.
   */
  public AddressData(String id, String line1, String line2) {
    this.id = id;
    this.line1 = line1;
    this.line2 = line2;
  }

  public AddressData(String id, String firstName, String lastName, String line1, String line2, String phone) {
    this.id = id;
    this.firstName = firstName;
    this.lastName = lastName;
    this.line1 = line1;
    this.line2 = line2;
    this.phone = phone;
  }

  public boolean isSelected() {
    return isSelected;
  }

  public void setSelected(boolean selected) {
    isSelected = selected;
  }

  public AddressData(){}

  // Throws a checked exception without declaring it in the caller's signature.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Because the cast to T is erased at run time, the original checked exception is thrown
    // unchanged. Callers must therefore catch Exception or Throwable, since the compiler refuses a
    // catch of DeliveryAddressException around these setters.
    throw (T) thrown;
  }
}
