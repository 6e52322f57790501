/*
 * Holds a combine widget's codes, link, desktop and mobile media, and an optional list position,
 * all read through getters. getUid builds a key from both uid and url instead of returning uid
 * alone.
 */
package com.selroren.core.data.model;

public class CombineWidgetComponent {
    private String uid;
    private String url;
    private Media desktopMedia;
    private Media mobileMedia;
    private String combineCode;
    private String combineCategoryCode;
    private Integer positionForPlp;

    public String getCombineCategoryCode() {
        return combineCategoryCode;
    }

    public String getCombineCode() {
        return combineCode;
    }

    public Media getDesktopMedia() {
        return desktopMedia;
    }

    public Media getMobileMedia() {
        return mobileMedia;
    }

    public Integer getPositionForPlp() {
        return positionForPlp;
    }

    /**
     * A uid "w1" with url "/c" gives "w1:/c", while a null or empty uid gives the url alone; a
     * null url is joined as the text "null".
     */
    public String getUid() {

        if (uid != null && !uid.isEmpty()) {
            return uid + ":" + url;
        } else {
            return url;
        }

    }

    public String getUrl() {
        return url;
    }

    public static class Media {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
