/*
 * Static helpers and instance methods that turn pieces of a product detail response into display
 * values. Colour strings become Android colour ints or catalogue names. Collection names are
 * joined into one line. Colour and size variants are picked from base options. Images are filtered
 * into a main URL and a gallery list. None of the methods read or write instance state, so one
 * instance can be reused for any number of products.
 */
package com.selroren.app.data;

import textutil.StringFormatter;

import android.graphics.Color;

import com.selroren.app.di.template.model.ImageResponse;
import com.selroren.app.di.template.model.ProductDetailsResponse;

import colorcatalog.ColorNameCatalog;

import java.util.ArrayList;
import java.util.Objects;

import errorreporting.ErrorReporter;

public class ProductData {

    /**
     * Image type values compared with ImageResponse.getImageType() to pick the main image and the
     * gallery entries.
     */
    public final static String PRODUCT_MAIN_IMAGE_TYPE = "PRIMARY";
    public final static String PRODUCT_GALLERY_IMAGE_TYPE = "GALLERY";
    /**
     * Qualifier keys that identify the colour and size entries inside a selected variant's
     * qualifiers.
     */
    public final static String PRODUCT_COLOR_OPTION_STYLE_KEY = "style";
    public final static String PRODUCT_SIZE_OPTION_STYLE_KEY = "size";

    /**
     * Returns the parsed colour int for a colour string such as "#RRGGBB" or "#AARRGGBB". A null
     * input, or any exception while parsing, returns the fixed grey 0xffababab instead, so callers
     * always get a drawable colour.
     */
    public static int getColorCode(String colorCode) {
        if (colorCode != null) {
            try {
                // pure white is shown as a light grey
                if (Color.parseColor(colorCode) == Color.parseColor("#FFFFFFFF")) {
                    // Only exact opaque white is swapped; near-white values pass through
                    // unchanged.
                    colorCode = "#FFF1F1F1";
                }
                return Color.parseColor(colorCode);

            } catch (Exception e) {
                // The reporter is cleared before this exception is passed to it.
                ErrorReporter.getInstance().clear();
                ErrorReporter.instance.report(e);
                return 0xffababab;
            }
        } else return 0xffababab;
    }

    /**
     * Looks the colour code up in the shared catalogue and returns the catalogue name when one
     * exists and is non-empty. Otherwise it returns the code itself, so a null input returns null.
     */
    public static String getColorName(String colorCode) {
        if (colorCode != null) {
            ColorNameCatalog catalog = ColorNameCatalog.getInstance();
            // Throws NullPointerException here if the catalogue singleton is unavailable, rather
            // than failing on the map lookup.
            Objects.requireNonNull(catalog);
            String colorName = catalog.colorNames.get(colorCode);
            if (colorName != null && colorName.length() > 0)
                colorCode = colorName;
        }
        return colorCode;
    }

    /**
     * Passes the badge list through unchanged, including null.
     */
    public ArrayList<ProductDetailsResponse.ProductBadge> badgesInData(ArrayList<ProductDetailsResponse.ProductBadge> badges) {
        return badges;
    }

    /**
     * Joins the entries that are not blank with " / ", for example ["Summer", " ", "Linen"] gives
     * "Summer / Linen". A null or empty list gives "". Kept entries are added untrimmed, and a
     * null element throws on trim().
     */
    public String collectionsInData(ArrayList<String> collections) {
        String collectionsString = "";
        if (collections != null && collections.size() > 0) {
            for (String collection : collections) {
                if (collection.trim().length() > 0)
                    collectionsString = collectionsString.length() == 0 ? collection :
                            StringFormatter.join(collectionsString, " / ", collection);
            }
        }
        return collectionsString;
    }

    /**
     * Returns the first "style" qualifier of the first base option that has the colour variant
     * type and a selected value, scanning in list order, or null when none matches. A null
     * baseOptions list throws NullPointerException.
     */
    public ProductDetailsResponse.VariantOptionQualifier colorInData(ArrayList<ProductDetailsResponse.BaseOption> baseOptions) {

        for (ProductDetailsResponse.BaseOption baseOption : baseOptions) {
            if (baseOption.getVariantType() != null && baseOption.getVariantType().equals("SelrorenColorVariantProduct") && baseOption.getSelected() != null) {
                for (ProductDetailsResponse.VariantOptionQualifier qualifier : baseOption.getSelected().getVariantOptionQualifiers()) {
                    if (qualifier.getQualifier().equals(PRODUCT_COLOR_OPTION_STYLE_KEY)) {
                        return qualifier;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Collects URLs of GALLERY-type images in list order, skipping null URLs. It prefixes "video:"
     * when the format contains "video" in any case. It never returns null; a null or empty input
     * gives an empty list.
     */
    public ArrayList<String> galleryInData(ArrayList<ImageResponse> images) {
        ArrayList<String> galleryImages = new ArrayList<>();
        if (images != null && images.size() > 0) {

            for (ImageResponse image : images) {
                if (image.getImageType().equals(PRODUCT_GALLERY_IMAGE_TYPE) && image.getUrl() != null)
                    galleryImages.add(image.getFormat().toLowerCase().contains("video") ? "video:" + image.getUrl() : image.getUrl());
            }
        }
        return galleryImages;
    }

    /**
     * Both branches return the URL as soon as it is non-null, so the result is the URL of the
     * first image in list order that has one, whatever its type. A null or empty list, or no
     * non-null URL, gives "".
     */
    public String imageInData(ArrayList<ImageResponse> images) {
        if (images != null && images.size() > 0) {
            for (ImageResponse image : images) {
                if (image.getImageType().equals(PRODUCT_MAIN_IMAGE_TYPE)) {
                    if (image.getUrl() != null)
                        return image.getUrl();
                } else {
                    if (image.getUrl() != null)
                        return image.getUrl();
                }

            }
        }
        return "";
    }

    /**
     * Same scan as colorInData, but for the size-and-length variant type and the "size" qualifier,
     * returning the qualifier's value string. It returns null when no option matches.
     */
    public String sizeInData(ArrayList<ProductDetailsResponse.BaseOption> baseOptions) {

        for (ProductDetailsResponse.BaseOption baseOption : baseOptions) {
            if (baseOption.getVariantType() != null && baseOption.getVariantType().equals("SelrorenSizeAndLengthVariantProduct") && baseOption.getSelected() != null) {
                for (ProductDetailsResponse.VariantOptionQualifier qualifier : baseOption.getSelected().getVariantOptionQualifiers()) {
                    if (qualifier.getQualifier().equals(PRODUCT_SIZE_OPTION_STYLE_KEY))
                        return qualifier.getValue();
                }
            }
        }
        return null;
    }
}
