/*
 * Models a category tree: a top-level list of entries, each with an id, title, image URL and a
 * nested list of the same type, read only through getters.
 */
package com.selroren.app.data.category;

import java.util.ArrayList;

public class CategoryListResponseData {

    ArrayList<CategoryData> group1;

    public CategoryListResponseData() {
    }

    public ArrayList<CategoryData> getGroup1() {
        return group1;
    }

    /**
     * An inner, non-static class, so each instance belongs to an enclosing response object.
     */
    public class CategoryData {
        int id;
        String title;
        String imageUrl;
        ArrayList<CategoryData> subCategories;

        public CategoryData() {
        }

        public int getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public ArrayList<CategoryData> getSubCategories() {
            return subCategories;
        }

        public String getTitle() {
            return title;
        }
    }
}
