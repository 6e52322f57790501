/*
 * Holds a sub-category tile's name, code, url and image, built either from a home-page link
 * component or from a name and an image path.
 */
package com.selroren.app.data;

import com.selroren.app.di.template.model.HomePageResponse;

public class SubCategoryListItemData {

    public String imageUrl = "", categoryName, code = "", url = "";

    public SubCategoryListItemData(HomePageResponse.LinkComponent linkComponent) {

        // With no category, categoryName stays null and the other three fields stay "".
        if (linkComponent.getCategory() != null) {
            // Falls back to the category code when the name is null, so a category with a null
            // name and code C shows C.
            categoryName = linkComponent.getCategory().getName() != null ? linkComponent.getCategory().getName() : linkComponent.getCategory().getCode();
            // These copy the category's values directly, so they may replace the "" defaults with
            // null.
            url = linkComponent.getCategory().getUrl();
            code = linkComponent.getCategory().getCode();
            imageUrl = linkComponent.getCategory().getImageData();
        }

    }

    /**
     * code and url keep their "" defaults here.
     */
    public SubCategoryListItemData(String categoryName, String imagePath) {
        this.categoryName = categoryName;
        this.imageUrl = imagePath;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCode() {
        return code;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }
}
