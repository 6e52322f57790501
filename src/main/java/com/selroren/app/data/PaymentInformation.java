/*
 * Holds a payer's first name, last name and IBAN number, each mapped from the JSON key in its
 * JsonField annotation, with plain getters and setters.
 */
package com.selroren.app.data;

import kk.JsonField;

public class PaymentInformation {

    @JsonField("firstName")
    private String firstName;

    @JsonField("lastName")
    private String lastName;

    @JsonField("ibanNo")
    private String ibanNo;

    public String getFirstName(){
        return firstName;
    }

    public String getIbanNo(){
        return ibanNo;
    }

    public String getLastName(){
        return lastName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setIbanNo(String ibanNo) {
        this.ibanNo = ibanNo;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
}
