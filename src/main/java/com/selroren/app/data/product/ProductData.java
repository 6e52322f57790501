/*
 * Turns parts of a product-details response into values ready for display. Static helpers
 * normalize, validate and parse a color code string into an Android color int, and fall back to a
 * fixed color for anything unusable. Instance methods pick the selected color and size qualifiers
 * out of variant options, join collection names, and choose main and gallery image URLs. None of
 * them touch fields, so each result depends only on its argument.
 */
package com.selroren.app.data.product;

import android.graphics.Color;

import com.selroren.app.utils.CrashlyticsUtil;
import com.selroren.core.data.model.ImageResponse;
import com.selroren.core.data.model.ProductDetailsResponse;

import java.util.ArrayList;

public class ProductData {
    public static final String PRODUCT_MAIN_IMAGE_TYPE = "PRIMARY";
    public static final String PRODUCT_GALLERY_IMAGE_TYPE = "GALLERY";
    public static final String PRODUCT_COLOR_OPTION_STYLE_KEY = "style";
    public static final String PRODUCT_SIZE_OPTION_STYLE_KEY = "size";

    public static int getColorCode(String colorCode) {
        // Runs normalize, then the regex check, then Color.parseColor. For example, "ffffff"
        // becomes "#ffffff", passes the check, parses to opaque white and is swapped for
        // COLOR_LIGHT_GRAY_FALLBACK. "abc" stays "abc", fails the check and yields
        // FALLBACK_COLOR_RGB without reaching the parser.
        final int FALLBACK_COLOR_RGB = 0xFFABABAB;
        colorCode = normalizeColorCode(colorCode);
        if (!isParsableColorCode(colorCode)) return FALLBACK_COLOR_RGB;
        try {
            final int COLOR_WHITE = Color.parseColor("#FFFFFFFF");
            final int COLOR_LIGHT_GRAY_FALLBACK = Color.parseColor("#FFF1F1F1");
            int color = Color.parseColor(colorCode);
            // Only opaque white is replaced: a six-digit code parses with full alpha and so can
            // equal COLOR_WHITE, while an eight-digit white with lower alpha is returned
            // unchanged.
            if (color == COLOR_WHITE) {
                color = COLOR_LIGHT_GRAY_FALLBACK;
            }
            return color;
        } catch (Exception ex) {
            // Parse failures are reported to Crashlytics and still resolve to the fallback, so the
            // caller gets a color int instead of an exception.
            CrashlyticsUtil.getInstance().setAppCrashError(ex);
            return FALLBACK_COLOR_RGB;
        }
    }

    public static boolean isParsableColorCode(String colorCode) {
        if (colorCode == null) return false;
        // Examples: #RRGGBB or #AARRGGBB
        return colorCode.matches("^#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})$");
    }

    public static String normalizeColorCode(String colorCode) {
        if (colorCode == null) return null;
        String normalized = colorCode.trim();
        if (normalized.isEmpty()) return null;
        // A code that already starts with '#' is returned without further checks;
        // isParsableColorCode then decides whether it is valid.
        if (normalized.startsWith("#")) return normalized;
        // 6/8 hex length codes without '#' get it prepended.
        if (normalized.length() == 6 || normalized.length() == 8) {
            return "#" + normalized;
        }
        // Other lengths pass through unchanged, so a 3-character code gets no '#' and later fails
        // the regex.
        return normalized;
    }

    public ArrayList<ProductDetailsResponse.ProductBadge> badgesInData(ArrayList<ProductDetailsResponse.ProductBadge> badgesList) {
        // Returns the same list reference it receives, null included.
        return badgesList;
    }

    public String collectionsInData(ArrayList<String> collectionsList) {
        String collections = "";

        if (collectionsList != null && collectionsList.size() > 0) {
            for (String collectionData : collectionsList) {
                // Blank entries are skipped, but kept entries are appended untrimmed: ["A", " ",
                // "B"] yields "A / B", and a null or empty list yields an empty string. A null
                // element throws NullPointerException at trim().
                if (collectionData.trim().length() > 0) {
                    if (collections.length() == 0) {
                        collections = collectionData;
                    } else {
                        collections += " / " + collectionData;
                    }
                }
            }
        }

        return collections;
    }

    /**
     * Looks in the first "SelrorenColorVariantProduct" option that has a selection and returns its
     * first "style" qualifier. If that selection has no "style" qualifier, later options are still
     * searched. Returns null when nothing matches.
     */
    public ProductDetailsResponse.VariantOptionQualifier colorInData(ArrayList<ProductDetailsResponse.BaseOption> baseOptionsList) {
        ProductDetailsResponse.VariantOptionQualifier selectedColor;

        if (baseOptionsList == null) return null;

        for (ProductDetailsResponse.BaseOption baseOption : baseOptionsList) {
            if (baseOption.getVariantType() != null && baseOption.getVariantType().equals("SelrorenColorVariantProduct")) {
                if (baseOption.getSelected() != null) {
                    for (ProductDetailsResponse.VariantOptionQualifier variantOptionQualifier : baseOption.getSelected().getVariantOptionQualifiers()) {
                        // Returns at the first "style" qualifier; a null qualifier name would
                        // throw NullPointerException from equals().
                        if (variantOptionQualifier.getQualifier().equals("style")) {
                            selectedColor = variantOptionQualifier;
                            return selectedColor;
                        }
                    }
                }
            }
        }
        return null;
    }

    public ArrayList<String> galleryInData(ArrayList<ImageResponse> imagesList) {
        ArrayList<String> galleryImagesArrayList = new ArrayList<>();
        if (imagesList != null && imagesList.size() > 0) {
            for (ImageResponse image : imagesList) {
                // Keeps only GALLERY images that have a URL, in list order. The image type and
                // format must be non-null, or these calls throw NullPointerException.
                if (image.getImageType().equals(PRODUCT_GALLERY_IMAGE_TYPE) && image.getUrl() != null) {
                    // Video entries are tagged by prefixing "video:" to the URL. The format is
                    // matched case-insensitively, so a format such as "VIDEO/mp4" gets the prefix;
                    // every other kept entry is a plain URL.
                    if (image.getFormat().toLowerCase().contains("video")) {
                        galleryImagesArrayList.add("video:" + image.getUrl());
                    } else {
                        galleryImagesArrayList.add(image.getUrl());
                    }
                }
            }
        }
        return galleryImagesArrayList;
    }

    public String imageInData(ArrayList<ImageResponse> productImageArrayList) {
        if (productImageArrayList != null && productImageArrayList.size() > 0) {
            for (ImageResponse image : productImageArrayList) {
                // Both branches return the URL when it is non-null, so the result is the first
                // image in list order with a URL, whatever its type. An empty string means there
                // was none, or the list was null or empty.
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
     * Returns the value of the first "size" qualifier from a selected
     * "SelrorenSizeAndLengthVariantProduct" option, or null if there is none.
     */
    public String sizeInData(ArrayList<ProductDetailsResponse.BaseOption> baseOptionsList) {
        if (baseOptionsList == null) return null;

        for (ProductDetailsResponse.BaseOption baseOption : baseOptionsList) {
            if (baseOption.getVariantType() != null && baseOption.getVariantType().equals("SelrorenSizeAndLengthVariantProduct")) {
                if (baseOption.getSelected() != null) {
                    for (ProductDetailsResponse.VariantOptionQualifier variantOptionQualifier : baseOption.getSelected().getVariantOptionQualifiers()) {
                        // Stops at the first "size" qualifier; a selected size option that has
                        // none does not end the search.
                        if (variantOptionQualifier.getQualifier().equals("size")) {
                            return variantOptionQualifier.getValue();
                        }
                    }
                }
            }
        }
        return null;
    }
}
