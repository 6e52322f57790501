/*
 * Describes one image by url, alt text, format, type and gallery position, exposed both as public
 * fields and through getters; LinkComponentCategory.getImageData reads only url. galleryIndex is
 * an Integer, so it is null rather than zero when unset.
 */
package com.selroren.app.di.template.model;

import json.JsonField;

public class ImageResponse {

    @JsonField("altText")
    public String altText;

    @JsonField("format")
    public String format;

    @JsonField("galleryIndex")
    public Integer galleryIndex;

    @JsonField("imageType")
    public String imageType;

    @JsonField("url")
    public String url;

    public ImageResponse() {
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
