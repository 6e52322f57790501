/*
 * Keeps a process-wide list of ConsentData records keyed by id and answers lookups by id or by
 * InformationTextType. The list is static and shared by every caller. The add methods and
 * setConsentList take the InformationManager class lock around each check-then-add step, so an id
 * is stored at most once and the first record for an id wins. Reads take no lock and rely on the
 * copy-on-write list for iteration. No method in the class removes records.
 */
package com.selroren.app.managers;

import com.selroren.core.data.model.InformationTextType;
import com.selroren.core.data.request.ConsentData;
import com.selroren.core.data.response.auth.LoginUserResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class InformationManager {

    /**
     * Instances carry no data of their own; everything lives in the static list, so any instance
     * sees the same records.
     */
    private static InformationManager selfInstance;

    /**
     * Each add copies the backing array, and every for-each loop walks a snapshot, so lookups
     * never throw ConcurrentModificationException while another thread adds.
     */
    private static final List<ConsentData> informationData = new CopyOnWriteArrayList<>();
    public static final String STAR_CARD_AGREEMENT_ID = "star_card_agreement";

    private InformationManager() {}

    /**
     * A null id or a null entry never matches. Callers hold the class lock, so this check and the
     * add after it act as one step.
     */
    private boolean containsConsent(String id) {
        if (id == null) return false;
        for (ConsentData item : informationData) {
            if (item != null && id.equals(item.getId())) return true;
        }
        return false;
    }

    public static InformationManager getInstance() {
        if (selfInstance == null) {
            selfInstance = new InformationManager();
        }
        return selfInstance;
    }

    public void addConsent(ConsentData consent) {
        if (consent == null) return;
        synchronized (InformationManager.class) {
            if (!containsConsent(consent.getId())) {
                informationData.add(consent);
            }
        }
    }

    public void addConsentList(List<ConsentData> consentList) {
        if (consentList == null) return;
        synchronized (InformationManager.class) {
            for (ConsentData c : consentList) {
                if (c != null && !containsConsent(c.getId())) {
                    informationData.add(c);
                }
            }
        }
    }

    /**
     * Maps each enum constant to a fixed id string and delegates to the private lookup. It returns
     * null when no record with that id has been stored yet. A null type throws
     * NullPointerException at the switch.
     */
    public ConsentData getConsent(InformationTextType type) {
        switch (type) {
            case kvkk: return getConsent("KVKK");
            case privacyPolicy: return getConsent("SENSITIVEPERSONELDATA");
            case membershipAgreement: return getConsent("MEMBERSHIPAGREEMENT");
            case cookiePolicy: return getConsent("COOKIE");
            case termsOfUse: return getConsent("TERMSCHECK");
            case distance_sales_agreement: return getConsent("DISTANCE_SALES_AGREEMENT");
            case distance_sales: return getConsent("DISTANCESALES");
            case loyalty: return getConsent("LOYALTY");
            case text_permission: return getConsent("CLARIFICATIONTEXT");
            case CUSTOMERCLARIFICATION: return getConsent("CUSTOMERCLARIFICATION");
            case EMAIL: return getConsent("EMAIL");
            case STARCARD: return getConsent(STAR_CARD_AGREEMENT_ID);
            case STARCARDCLARIFICATIONTEXT: return getConsent("STARCARDCLARIFICATIONTEXT");
            case STARCARDCONSENTTEXT: return getConsent("STARCARDCONSENTTEXT");
            case PRE_INFORMATION_FORM: return getConsent("PRE_INFORMATION_FORM");
            default: return null;
        }
    }

    /**
     * Public entry to the private string lookup, for ids that have no InformationTextType
     * constant.
     */
    public ConsentData getConsentById(String id) {
        return getConsent(id);
    }

    public Boolean isEmptyConsentList() {
        return informationData.isEmpty();
    }

    /**
     * Converts login-response consents into ConsentData and appends only ids that are not yet
     * stored. A null description becomes an empty string. For example, the ids KVKK,
     * PRE_INFORMATION_FORM, KVKK add a single KVKK record, taken from the first item.
     */
    public void setConsentList(ArrayList<LoginUserResponse.Consent> consentList) {
        if (consentList == null) {
            return;
        }
        synchronized (InformationManager.class) {
            // Loops over a copy, so changes to the caller's list during the loop cannot affect it.
            List<LoginUserResponse.Consent> snapshot = new ArrayList<>(consentList);
            for (LoginUserResponse.Consent item : snapshot) {
                if (item == null) continue;
                String id = item.getIdString();
                // Pre-information form and distance sales agreement are not taken from this list
                if (id != null && !id.equals("PRE_INFORMATION_FORM") && !id.equals("DISTANCE_SALES_AGREEMENT") && !containsConsent(id)) {
                    informationData.add(new ConsentData(
                            id,
                            item.getNameString(),
                            item.getDescription() != null ? item.getDescription() : "",
                            item.isActive(),
                            item.getVersion()
                    ));
                }
            }
        }
    }

    /**
     * Returns the first stored record with an equal id. Because adds skip duplicates, there is at
     * most one.
     */
    private ConsentData getConsent(String id) {
        if (id == null) return null;
        for (ConsentData item : informationData) {
            if (item != null && id.equals(item.getId())) return item;
        }
        return null;
    }

}
