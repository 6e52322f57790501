/*
 * Describes one help screen: title, detail text, list layout (ListType), navigation target and
 * optional category entries. HelpScreenCategoryData holds one entry's title and detail, plus an
 * expanded flag that starts false and changes through setExpanded.
 */
package com.selroren.app.data;

import java.util.ArrayList;

import navigation.HelpNavigation;

public class HelpScreenData {

    public enum ListType {
        expandable,
        list,
        custom
    }

    private ListType screenType;

    private String title;
    private String detail;
    /**
     * Stays null until setCategoryData is called; the constructor does not set it.
     */
    private ArrayList<HelpScreenCategoryData> categoryData;
    private HelpNavigation.NavigationType screenNavigation;

    /**
     * Stores the four values as given; the list type is the third argument.
     */
    public HelpScreenData(String title, String detail, ListType tpye, HelpNavigation.NavigationType navigationType){
        this.title = title;
        this.detail = detail;
        this.screenType = tpye;
        this.screenNavigation = navigationType;
    }

    public String getDetail() {
        return detail;
    }

    public String getTitle() {
        return title;
    }

    public ListType getScreenType() {
        return screenType;
    }

    public ArrayList<HelpScreenCategoryData> getCategoryData() {
        return categoryData;
    }

    public void setCategoryData(ArrayList<HelpScreenCategoryData> categoryData) {
        this.categoryData = categoryData;
    }

    public HelpNavigation.NavigationType getScreenNavigation() {
        return screenNavigation;
    }

    public static class HelpScreenCategoryData {
        private String title;
        private String detail;
        /**
         * Starts collapsed; setExpanded is the only way to change it, and nothing else in the
         * entry can change.
         */
        private boolean isExpanded = false;

        public HelpScreenCategoryData(String title, String detail){
            this.title = title;
            this.detail = detail;
        }

        public boolean isExpanded() {
            return isExpanded;
        }

        public void setExpanded(boolean expanded) {
            isExpanded = expanded;
        }

        public String getTitle() {
            return title;
        }

        public String getDetail() {
            return detail;
        }
    }

}
