/*
 * Builds one display item for a subcategory, either from a link component's category or from a
 * plain name and image URL; url and code default to empty strings.
 */
package com.selroren.app.data.category;

import com.selroren.core.data.model.HomePageResponse;

public class SubCategoryListItemData {

    String categoryName;
    String imageUrl;
    String url;
    String code;

    public SubCategoryListItemData(HomePageResponse.LinkComponent linkComponent) {

        // These defaults hold when the link has no category; categoryName then stays null.
        imageUrl = "";
        code = "";
        url = "";

        if (linkComponent.getCategory() != null) {

            // Falls back to the category code when the name is null.
            categoryName = linkComponent.getCategory().getName() != null ? linkComponent.getCategory().getName() : linkComponent.getCategory().getCode();
            url = linkComponent.getCategory().getUrl();
            code = linkComponent.getCategory().getCode();
            imageUrl = linkComponent.getCategory().getImageData();
        }
    }

    public SubCategoryListItemData(String name, String imageUrl) {
        this.url = "";
        this.code = "";
        this.categoryName = name;
        this.imageUrl = imageUrl;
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
