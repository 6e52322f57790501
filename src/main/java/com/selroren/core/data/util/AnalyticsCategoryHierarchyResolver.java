/*
 * Derives one display category name for analytics from a product, first from its URL path and
 * otherwise from its category hierarchy string. The two public overloads differ only in how URL
 * segments are filtered: search products drop the final segment, while detail products stop at a p
 * segment. Both sources pick the third remaining part, or the last part when there are fewer than
 * three, and a URL segment is then turned into spaced, capitalized words through a fixed token
 * table.
 */
package com.selroren.core.data.util;

import com.selroren.core.data.model.ProductDetailsResponse;
import com.selroren.core.data.model.search.SearchProductResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class AnalyticsCategoryHierarchyResolver {

  /**
   * Zero-based, so the third part is chosen; shorter lists fall back to their last part.
   */
  private static final int PRIMARY_CATEGORY_INDEX = 2;
  /**
   * Keys are lowercase ASCII because mapToken lowercases before the lookup; the values replace the
   * default capitalize-first-letter result.
   */
  private static final Map<String, String> TOKEN_OVERRIDES = new LinkedHashMap<>();

  static {
    TOKEN_OVERRIDES.put("aksesuar", "Aksesuar");
    TOKEN_OVERRIDES.put("body", "Body");
    TOKEN_OVERRIDES.put("cocuk", "\u00c7ocuk");
    TOKEN_OVERRIDES.put("coklu", "\u00c7oklu");
    TOKEN_OVERRIDES.put("corap", "\u00c7orap");
    TOKEN_OVERRIDES.put("dinamik", "Dinamik");
    TOKEN_OVERRIDES.put("donus", "D\u00f6n\u00fc\u015f");
    TOKEN_OVERRIDES.put("enerjik", "Enerjik");
    TOKEN_OVERRIDES.put("erkek", "Erkek");
    TOKEN_OVERRIDES.put("ev", "Ev");
    TOKEN_OVERRIDES.put("extra", "Extra");
    TOKEN_OVERRIDES.put("genc", "Gen\u00e7");
    TOKEN_OVERRIDES.put("giyim", "Giyim");
    TOKEN_OVERRIDES.put("indirim", "\u0130ndirim");
    TOKEN_OVERRIDES.put("kadin", "Kad\u0131n");
    TOKEN_OVERRIDES.put("kampanya", "Kampanya");
    TOKEN_OVERRIDES.put("klasik", "Klasik");
    TOKEN_OVERRIDES.put("koleksiyon", "Koleksiyon");
    TOKEN_OVERRIDES.put("kulotlu", "K\u00fclotlu");
    TOKEN_OVERRIDES.put("lisansli", "Lisansl\u0131");
    TOKEN_OVERRIDES.put("mat", "Mat");
    TOKEN_OVERRIDES.put("ofise", "Ofise");
    TOKEN_OVERRIDES.put("paket", "Paket");
    TOKEN_OVERRIDES.put("pijama", "Pijama");
    TOKEN_OVERRIDES.put("premier", "Premier");
    TOKEN_OVERRIDES.put("sezon", "Sezon");
    TOKEN_OVERRIDES.put("soket", "Soket");
    TOKEN_OVERRIDES.put("stretch", "Stretch");
    TOKEN_OVERRIDES.put("tum", "T\u00fcm");
    TOKEN_OVERRIDES.put("urunler", "\u00dcr\u00fcnler");
    TOKEN_OVERRIDES.put("yeni", "Yeni");
  }

  private AnalyticsCategoryHierarchyResolver() {
  }

  public static String resolveCategoryHierarchy(SearchProductResponse.Product product) {
    if (product == null) {
      return null;
    }

    // A blank URL result, including null, falls through to the hierarchy string.
    String primaryCategory = resolvePrimaryCategoryFromUrl(product.getUrl(), false);
    if (notBlank(primaryCategory)) {
      return primaryCategory;
    }

    return resolvePrimaryCategoryFromHierarchy(product.getCategoryHierarchy());
  }

  public static String resolveCategoryHierarchy(ProductDetailsResponse.Product product) {
    if (product == null) {
      return null;
    }

    String primaryCategory = resolvePrimaryCategoryFromUrl(product.getUrl(), true);
    if (notBlank(primaryCategory)) {
      return primaryCategory;
    }

    return resolvePrimaryCategoryFromHierarchy(product.categoryHierarchy);
  }

  private static String resolvePrimaryCategoryFromHierarchy(String categoryHierarchy) {
    if (!notBlank(categoryHierarchy)) {
      return null;
    }

    // Slash and > both act as separators, so "A/B > C" becomes the parts [A, B, C] and "C" is
    // returned.
    String[] rawParts = categoryHierarchy.trim()
        .replace("/", " > ")
        .split(">");
    ArrayList<String> parts = new ArrayList<>();
    for (String part : rawParts) {
      if (notBlank(part)) {
        parts.add(part.trim());
      }
    }

    // Reached when the input holds only separators, such as ">", which is then returned trimmed as
    // it is.
    if (parts.isEmpty()) {
      return categoryHierarchy.trim();
    }

    int index = parts.size() <= PRIMARY_CATEGORY_INDEX ? parts.size() - 1
        : PRIMARY_CATEGORY_INDEX;
    return parts.get(index);
  }

  // When true, segments after a "p" segment are dropped; when false, the last segment is dropped.
  private static String resolvePrimaryCategoryFromUrl(String urlValue,
      boolean ignoreProductSegmentAndKeepFullPath) {
    if (!notBlank(urlValue)) {
      return null;
    }

    List<String> segments = extractSegments(urlValue);
    if (segments.isEmpty()) {
      return null;
    }

    ArrayList<String> productCategorySegments = new ArrayList<>();
    for (String segment : segments) {
      // Leading, trailing and doubled slashes yield empty strings from split, and they are skipped
      // here.
      if (!notBlank(segment)) {
        continue;
      }

      if (ignoreProductSegmentAndKeepFullPath && "p".equalsIgnoreCase(segment)) {
        break;
      }

      productCategorySegments.add(segment);
    }

    // For a search product with path /a/b/c/d, the segments [a, b, c, d] lose d, and index 2 gives
    // "C"; for a detail product with path /a/b/p/123, the loop keeps [a, b] and returns "B".
    if (!ignoreProductSegmentAndKeepFullPath && !productCategorySegments.isEmpty()) {
      productCategorySegments.remove(productCategorySegments.size() - 1);
    }

    if (productCategorySegments.isEmpty()) {
      return null;
    }

    int index = productCategorySegments.size() <= PRIMARY_CATEGORY_INDEX
        ? productCategorySegments.size() - 1
        : PRIMARY_CATEGORY_INDEX;
    return toDisplayCategoryName(productCategorySegments.get(index));
  }

  private static List<String> extractSegments(String urlValue) {
    String pathValue = urlValue.split("\\?")[0];
    int schemeIndex = pathValue.indexOf("://");
    if (schemeIndex >= 0) {
      int pathIndex = pathValue.indexOf('/', schemeIndex + 3);
      if (pathIndex >= 0) {
        pathValue = pathValue.substring(pathIndex);
      } else {
        pathValue = "";
      }
    }

    // A path of just "/" splits to no elements, which the caller treats as no category.
    return Arrays.asList(pathValue.split("/"));
  }

  private static String toDisplayCategoryName(String rawSegment) {
    if (!notBlank(rawSegment)) {
      return null;
    }

    // Underscores become hyphens and runs of hyphens collapse, so "erkek__giyim" becomes
    // "erkek-giyim" and then "Erkek Giyim".
    String normalizedSegment = rawSegment.trim()
        .replace('_', '-')
        .replaceAll("-+", "-");
    if (normalizedSegment.isEmpty()) {
      return null;
    }

    String[] rawTokens = normalizedSegment.split("-");
    ArrayList<String> tokens = new ArrayList<>();
    for (String rawToken : rawTokens) {
      if (notBlank(rawToken)) {
        tokens.add(mapToken(rawToken));
      }
    }

    if (tokens.isEmpty()) {
      return null;
    }

    // Joins the tokens with single spaces and no trailing space; tokens is never empty here.
    StringBuilder builder = new StringBuilder();
    Iterator<String> iterator = tokens.iterator();
    if (iterator.hasNext()) {
      while (true) {
        builder.append(iterator.next());
        if (!iterator.hasNext()) {
          break;
        }
        builder.append(" ");
      }
    }
    return builder.toString();
  }

  private static String mapToken(String token) {
    // Locale.ROOT keeps the case change independent of the device locale, so the ASCII keys still
    // match under locales with special casing rules.
    String normalizedToken = token.toLowerCase(Locale.ROOT);
    String override = TOKEN_OVERRIDES.get(normalizedToken);
    if (override != null) {
      return override;
    }

    if (normalizedToken.isEmpty()) {
      return "";
    }

    // A token not in the table only gets its first character upper-cased after lowercasing, so
    // "TSHIRT" becomes "Tshirt".
    return normalizedToken.substring(0, 1).toUpperCase(Locale.ROOT)
        + normalizedToken.substring(1);
  }

  private static boolean notBlank(String value) {
    return value != null && !value.trim().isEmpty();
  }
}
