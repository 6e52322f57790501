/*
 * Reads a help component into a screen title plus the title and text of two support items, picked
 * out of the component's items by fixed uid values.
 */
package com.selroren.app.data;

import com.selroren.app.di.template.model.InitResponse;

public class HelpComponentData {

    private String screenTitle;

    private String LIVE_UID = "HowCanWeHelp_Live_Support_Item";

    private String CONTACT_UID = "HowCanWeHelp_Contact_Support_Item";

    private String liveSupportTitle = "";
    private String liveSupportContent = "";
    /**
     * The status flags record whether each item was found; titles and contents stay "" when it was
     * not.
     */
    private boolean liveSupportStatus = false;

    private String contactSupportTitle = "";
    private String contactSupportContent = "";
    private boolean contactSupportStatus = false;

    public HelpComponentData(InitResponse.HelpComponent helpComponent){
        this.screenTitle = helpComponent.getTitle();
        // Items with other uids are ignored, and if a uid appears twice, the later item overwrites
        // the earlier one. A null title or info becomes "", so the getters for these texts never
        // return null.
        for (InitResponse.Items items : helpComponent.getItems()){
            if (items.getUid().equals(LIVE_UID)){
                this.liveSupportTitle = items.getTitle() == null ? "" : items.getTitle();
                this.liveSupportContent = items.getInfo() == null ? "" : items.getInfo();
                this.liveSupportStatus = true;
            } else if(items.getUid().equals(CONTACT_UID)){
                this.contactSupportTitle = items.getTitle() == null ? "" : items.getTitle();
                this.contactSupportContent = items.getInfo() == null ? "" : items.getInfo();
                this.contactSupportStatus = true;
            }
        }

    }

    public String getContactSupportContent() {
        return contactSupportContent;
    }

    public String getContactSupportTitle() {
        return contactSupportTitle;
    }

    public String getLiveSupportContent() {
        return liveSupportContent;
    }

    public String getLiveSupportTitle() {
        return liveSupportTitle;
    }

    public boolean isContactSupportStatus() {
        return contactSupportStatus;
    }

    public boolean isLiveSupportStatus() {
        return liveSupportStatus;
    }

    public String getScreenTitle() {
        return screenTitle;
    }
}
