/*
 * Pairs a screen title with a CorporateNavigation value that says which corporate screen it leads
 * to. Both are fixed at construction and only read afterwards.
 */
package com.selroren.app.data;

public class CorporateScreenData {

    private CorporateNavigation screenNavigation;
    private String title;

    public enum CorporateNavigation {
        about, companyInfo, storyLocator, storeAbroad, humanResources
    }

    public CorporateScreenData(String title, CorporateNavigation screenNavigation) {
        this.title = title;
        this.screenNavigation = screenNavigation;
    }

    public CorporateNavigation getScreenNavigation() {
        return screenNavigation;
    }

    public String getTitle() {
        return title;
    }
}
