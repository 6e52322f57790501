/*
 * Holds profile settings for a user update. The full constructor normalizes the phone and birth
 * date through ProfileRequestFormatters. Consents build up in a list that is created on first add.
 * The same normalized phone is stored in both phone and phoneNumber.
 */
package com.selroren.core.data.request;

import java.util.ArrayList;

public class UserProfileSettingsData {
	private String uid;
	private String lastName;
	private String firstName;
	private String phone;
	private String phoneNumber;
	private String birthDate;
	private String gender;
	private String nationality;
	private String profession;
	private ArrayList<ConsentData> consents;
	public UserProfileSettingsData(){
	}

	public void setConsents(ArrayList<ConsentData> consents) {
		this.consents = consents;
	}
	public UserProfileSettingsData(String firstname, String lastName, String uid, String phone, String birthDate, String gender, String nationality, String profession){
		this.uid = uid;
		this.firstName = firstname;
		this.lastName = lastName;
		this.phone = ProfileRequestFormatters.normalizePhoneNumber(phone);
		this.phoneNumber = this.phone;
		this.birthDate = ProfileRequestFormatters.normalizeBirthDate(birthDate);
		this.gender = gender;
		this.nationality = nationality;
		this.profession = profession;
	}

	/**
	 * Ignores a null list. Each element goes through addConsent, which drops null elements but
	 * still creates the list.
	 */
	public void addAllConsents(ArrayList<ConsentData> consentDataArrayList) {
		if (consentDataArrayList != null){
			for (ConsentData consentData: consentDataArrayList){
				addConsent(consentData);
			}
		}
	}
	/**
	 * Creates the list even when consentData is null, so once this has run, getConsents returns a
	 * non-null list.
	 */
	public void addConsent(ConsentData consentData) {
		if (consents == null){
			consents= new ArrayList<>();
		}
		if (consentData != null)
			consents.add(consentData);
	}

	//getters
	public String getBirthDate() {
		return birthDate;
	}
	/**
	 * Returns the held list itself, or null if no setter or add method has run.
	 */
	public ArrayList<ConsentData> getConsents() {
		return consents;
	}
	public String getFirstName() {
		return firstName;
	}
	public String getGender() {
		return gender;
	}
	public String getLastName() {
		return lastName;
	}
	public String getNationality() {
		return nationality;
	}
	public String getPhone() {
		return phone;
	}
	public String  getProfession() {
		return profession;
	}
	public String getUid() {
		return uid;
	}
}
