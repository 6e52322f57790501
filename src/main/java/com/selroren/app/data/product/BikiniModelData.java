/*
 * Holds one selectable option: an id, a display name and an image URL fixed at construction, plus
 * a selection flag that starts false and is the only state that changes afterwards.
 */
package com.selroren.app.data.product;

public class BikiniModelData {

    private String bikiniModelName;
    /**
     * Boxed Boolean, so setSelected(null) is accepted and getSelected then returns null instead of
     * false.
     */
    private Boolean isSelected = false;
    private String id;
    private String imageUrl;

    public BikiniModelData(String id, String bikiniModelName, String imageUrl) {
        this.id = id;
        this.bikiniModelName = bikiniModelName;
        this.imageUrl = imageUrl;
    }

    public String getBikiniModelName() {
        return bikiniModelName;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }

    public Boolean getSelected() {
        return isSelected;
    }
    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
