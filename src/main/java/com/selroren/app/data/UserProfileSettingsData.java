/*
 * Carries the profile values that the user edits, plus a list of consents. The constructor copies
 * the supplied phone into both phone fields. Consents are added one by one or in bulk, or replaced
 * wholesale with setConsents.
 */
package com.selroren.app.data;

import java.util.ArrayList;

public class UserProfileSettingsData {

    private String uid;
    private String firstName;
    private String lastName;
    private String phone;
    private String phoneNumber;
    private String birthDate;
    private String gender;

    private ArrayList<ConsentData> consents;


    public UserProfileSettingsData(String userName, String userSurname, String userUid, String userPhone, String birthDate, String gender) {
        this.uid = userUid;
        this.firstName = userName;
        this.lastName = userSurname;
        this.phone = userPhone;
        this.phoneNumber = userPhone;
        this.birthDate = birthDate;
        this.gender=gender;
    }

    /**
     * A null or empty list leaves consents untouched, so it stays null if nothing was added
     * before; null elements are skipped by addConsent.
     */
    public void addAllConsents(ArrayList<ConsentData> userConsents) {
        if(null!=userConsents) {
            for (ConsentData consents : userConsents) {
                addConsent(consents);
            }
        }
    }

    /**
     * Creates the list on first call even when consent is null, so addConsent(null) turns a null
     * consents list into an empty one.
     */
    public void addConsent(ConsentData consent) {
        if(null==consents) {
            consents = new ArrayList<>();
        }
        if(null!=consent) {
            consents.add(consent);
        }
    }

    public String getBirthDate() {
        return birthDate;
    }

    public ArrayList<ConsentData> getConsents() {
        return consents;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhone() {
        return phone;
    }

    public void setConsents(ArrayList<ConsentData> consents) {
        this.consents = consents;
    }

    public String getUid() {
        return uid;
    }
}
