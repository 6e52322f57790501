/*
 * Pairs a screen title with one of five navigation targets, both fixed at construction.
 */
package com.selroren.app.data.content;

public class CorporateScreenData {

    private String title;
    private CorporateNavigation screenNavigation;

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

    /**
     * Constants are lower camel case, so valueOf lookups must use exactly these spellings.
     */
    public enum CorporateNavigation {

        about,
        companyInfo,
        storyLocator,
        storeAbroad,
        humanResources
    }
}
