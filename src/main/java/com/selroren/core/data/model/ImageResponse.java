/*
 * Holds one image entry from JSON, namely its url, alt text, format, gallery position and type.
 * Each value can be read as a public field or through a getter.
 */
package com.selroren.core.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImageResponse {

    @Expose
    @SerializedName("altText")
    public String altText;
    @Expose
    @SerializedName("format")
    public String format;
    @Expose
    @SerializedName("galleryIndex")
    public Integer galleryIndex;
    @Expose
    @SerializedName("imageType")
    public String imageType;
    @Expose
    @SerializedName("url")
    public String url;

    /**
     * Sets only url; the other four fields stay null unless deserialization fills them.
     */
    public ImageResponse(String url) {
        this.url = url;
    }

    public String getAltText() {
        return altText;
    }

    public String getFormat() {
        return format;
    }

    public Integer getGalleryIndex() {
        return galleryIndex;
    }

    public String getImageType() {
        return imageType;
    }

    public String getUrl() {
        return url;
    }
}
