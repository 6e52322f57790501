/*
 * Holds a delivery address as strings and checks each value as it is set. Every failed check
 * throws a DeliveryAddressException whose type names the field that failed, so callers can set the
 * fields one by one and map each error to its input. The fields are also public, so only writes
 * that go through the setters are checked.
 */
package com.selroren.app.data;

import com.selroren.app.data.exceptions.DeliveryAddressException;

import java.util.regex.Pattern;

public class UserDeliveryAddressData {

        public String address;
        public String city;
        public String county;
        public String id;
        public String neighbourhood;
        public String postalCode;
        public String title;
        /**
         * Exactly five characters with at least one digit: "34000" and "A1BCD" match, while "3400"
         * (four characters) and "ABCDE" (no digit) fail; it is compiled again on each
         * setPostalCode call.
         */
        public final String POSTAL_CODE_PATTERN = "^(?=.*[0-9]).{5}$";

        public String getAddress() {
            return address;
        }


        public String getCity() {
            return city;
        }


        public String getCounty() {
            return county;
        }


        public String getId() {
            return id;
        }


        public String getNeighbourhood() {
            return neighbourhood;
        }


        public String getPostalCode() {
            return postalCode;
        }


        public String getTitle() {
            return title;
        }


        public void setAddress(String address) throws DeliveryAddressException {
            // The value is stored before the check, so a rejected null or empty address stays in
            // the field after the exception; the other checking setters follow the same order.
            this.address = address;
            if (address == null || address.length() == 0) {
                throw new DeliveryAddressException(DeliveryAddressException.ExceptionType.emptyDeliveryAddress, "Empty delivery address.");
            }
        }


        public void setCity(String city) throws DeliveryAddressException {
            this.city = city;
            if (city == null || city.length() == 0) {
                throw new DeliveryAddressException(DeliveryAddressException.ExceptionType.emptyCityName, "Empty city name.");
            }
        }


        public void setCounty(String county) throws DeliveryAddressException {
            this.county = county;
            if (county == null || county.length() == 0) {
                throw new DeliveryAddressException(DeliveryAddressException.ExceptionType.emptyCountyName, "Empty county name.");
            }
        }


        public void setId(String id) {
            this.id = id;
        }


        public void setNeighbourhood(String neighbourhood) throws DeliveryAddressException {
            this.neighbourhood = neighbourhood;
            if (neighbourhood == null || neighbourhood.length() == 0) {
                throw new DeliveryAddressException(DeliveryAddressException.ExceptionType.emptyNeighbourhood, "Empty neighbourhood name.");
            }
        }


        public void setPostalCode(String postalCode) throws DeliveryAddressException {

            this.postalCode = postalCode;


            // A null postal code is accepted without any check, but an empty string fails the
            // pattern because it has no characters.
            if (postalCode != null) {
                if(!Pattern.compile(POSTAL_CODE_PATTERN).matcher(postalCode).matches()) {
                    throw new DeliveryAddressException(DeliveryAddressException.ExceptionType.invalidPostalCode, "Invalid address postal code.");
                }
            }
        }


        public void setTitle(String title) throws DeliveryAddressException {
            this.title = title;
            if (title == null || title.length() == 0) {
                throw new DeliveryAddressException(DeliveryAddressException.ExceptionType.emptyDeliveryAddressTitle, "Empty delivery address title.");
            }
        }
    }
