/*
 * Flattens a search result into one serializable object for paging, products, sort options,
 * filters, breadcrumbs, price range and the current query. The SearchProductResponse constructor
 * fills every part. It skips lists that are null or empty, so those fields keep the empty lists
 * created at declaration. The JSONObject constructor fills only the products, the total count and
 * a page of 0, and leaves the rest at their declared defaults. The price getters turn an unset
 * range into 0, so callers need not test for null.
 */
package com.selroren.app.data;

import com.selroren.app.data.response.ProductFilterData;
import com.selroren.app.di.template.model.PersonaClickSearchResponse;
import com.selroren.app.di.template.model.SearchProductResponse;

import java.io.Serializable;
import java.util.ArrayList;

import jk.i_2;

import org.json.JSONObject;

public class SearchDetailsData implements Serializable {

    /**
     * Null until a non-zero maximum price arrives; getMaxPrice and getMinPrice hide that by
     * returning 0.
     */
    private Integer maxPrice;
    private Integer minPrice;
    /**
     * Kept as "" when the response carries no suggestion object.
     */
    private String spellingSuggestion = "";
    private Integer currentPage;
    private Integer pageSize;
    private Integer totalPages;
    private Integer totalResults;
    private ArrayList<ProductListItemData> products = new ArrayList<>();
    private ArrayList<SortingOptionData> availableSortTypes = new ArrayList<>();
    private ArrayList<ProductFilterGroupData> filterOptions = new ArrayList<>();
    private ArrayList<ProductFilterData> filterOptionsData = new ArrayList<>();
    private ArrayList<BreadcrumbsResponse> breadcrumbs = new ArrayList<>();
    private String categoryName;
    private String categoryId;
    private String currentQuery = "";


    public SearchDetailsData(SearchProductResponse searchProductResponse) {

        categoryId = searchProductResponse.getCategoryCode();
        categoryName = searchProductResponse.getCategoryName();

        // The pagination object is read without a null test, so the response must carry one.
        currentPage = searchProductResponse.getPagination().getCurrentPage();
        pageSize = searchProductResponse.getPagination().getPageSize();
        totalPages = searchProductResponse.getPagination().getTotalPages();
        totalResults = searchProductResponse.getPagination().getTotalResults();

        if (searchProductResponse.getBreadcrumbs() != null && searchProductResponse.getBreadcrumbs().size() > 0) {
            // Copied into a new list, so later changes to the response's list do not reach this
            // object.
            breadcrumbs = new ArrayList<>(searchProductResponse.getBreadcrumbs());
        }

        if (searchProductResponse.getSpellingSuggestion() != null) {
            spellingSuggestion = searchProductResponse.getSpellingSuggestion().getSuggestion();
        }

        if (searchProductResponse.getProducts() != null && searchProductResponse.getProducts().size() > 0) {

            for (SearchProductResponse.Product product : searchProductResponse.getProducts()) {
                products.add(new ProductListItemData(product));
            }
        }

        if (searchProductResponse.getSorts() != null && searchProductResponse.getSorts().size() > 0) {

            for (SearchProductResponse.Sort sort : searchProductResponse.getSorts()) {
                // Each sort keeps its selected flag, which becomes the option's checked state.
                availableSortTypes.add(new SortingOptionData(sort.getCode(), sort.getName(), sort.getSelected()));
            }
        }

        if (searchProductResponse.getFacets() != null && searchProductResponse.getFacets().size() > 0) {

            for (SearchProductResponse.Facet facet : searchProductResponse.getFacets()) {
                filterOptions.add(new ProductFilterGroupData(facet));
            }
        }

        if (searchProductResponse.getSubCategories() != null && searchProductResponse.getSubCategories().size() > 0) {
            if (filterOptionsData.isEmpty()) {
                for (SearchProductResponse.SubCategory category : searchProductResponse.getSubCategories()) {
                    filterOptionsData.add(new ProductFilterData(category));

                }
            }
        }

        // A maximum of exactly 0.0 leaves both bounds null. Otherwise both are cast to int, which
        // drops the fraction, so 149.99 becomes 149.
        if (searchProductResponse.getMaxPrice() != 0.0) {
            minPrice = (int) searchProductResponse.getMinPrice();
            maxPrice = (int) searchProductResponse.getMaxPrice();
        }


        // The chain is dereferenced without null checks, so the response must carry a current
        // query with a query value.
        currentQuery = searchProductResponse.getCurrentQuery().getQuery().getValue();
    }

    public SearchDetailsData(JSONObject jsonObject) {

        // The JSON text is passed with the target class to b on a new i_2, and the result is read
        // as the response.
        i_2 jsonMapper = new i_2();
        PersonaClickSearchResponse response = jsonMapper.b(jsonObject.toString(), PersonaClickSearchResponse.class);

        // Only the page, total and products are set here. pageSize, totalPages, categoryName and
        // categoryId stay null, spellingSuggestion and currentQuery stay "", and the sort, filter
        // and breadcrumb lists stay empty.
        currentPage = 0;
        totalResults = response.getProducts_total();

        for (PersonaClickSearchResponse.Products product : response.getProducts()) {
            products.add(new ProductListItemData(product));
        }

    }

    public ArrayList<SortingOptionData> getAvailableSortTypes() {
        return availableSortTypes;
    }

    public ArrayList<BreadcrumbsResponse> getBreadcrumbs() {
        return breadcrumbs;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public String getCurrentQuery() {
        return currentQuery;
    }

    public ArrayList<ProductFilterGroupData> getFilterOptions() {
        return filterOptions;
    }

    public ArrayList<ProductFilterData> getFilterOptionsData() {
        return filterOptionsData;
    }

    public Integer getMaxPrice() {
        // Returns 0 when no price range was set, so callers never receive null.
        return maxPrice != null ? maxPrice : 0;
    }

    public Integer getMinPrice() {
        return minPrice != null ? minPrice : 0;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public ArrayList<ProductListItemData> getProducts() {
        return products;
    }

    public String getSpellingSuggestion() {
        return spellingSuggestion;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    public Integer getTotalResults() {
        return totalResults;
    }

    /**
     * Replaces the list reference, so later getProducts calls return the given list itself.
     */
    public void setProducts(ArrayList<ProductListItemData> products) {
        this.products = products;
    }
}
