/*
 * Flattens a search result into one serializable holder that screens read through getters. One
 * constructor maps a SearchProductResponse: pagination, breadcrumbs, spelling suggestion,
 * products, sort options, facet groups, subcategory filters and price range, each copied only when
 * that part of the response is present. The other parses a JSONObject with Gson into a
 * PersonaClickSearchResponse and fills only the product list, the total count and page 0. Getters
 * hand out the live lists, so a caller that changes one changes this object.
 */
package com.selroren.app.data.search;

import com.google.gson.Gson;
import com.selroren.app.data.product.ProductFilterGroupData;
import com.selroren.app.data.product.ProductListItemData;
import com.selroren.app.data.product.SortingOptionData;
import com.selroren.app.data.response.ProductFilterData;
import com.selroren.app.di.template.model.PersonaClickSearchResponse;
import com.selroren.core.data.model.search.BreadcrumbsResponse;
import com.selroren.core.data.model.search.SearchProductResponse;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

public class SearchDetailsData implements Serializable {
    private Integer currentPage;
    private Integer pageSize;
    private Integer totalPages;
    private Integer totalResults;
    private String categoryId;
    private String categoryName;
    /**
     * Both start as empty strings; the JSON constructor never sets them, so there they stay empty.
     */
    private String currentQuery = "";
    private String spellingSuggestion = "";
    /**
     * Boxed so that null marks an unread price range; getMinPrice and getMaxPrice turn null into
     * 0.
     */
    private Integer minPrice;
    private Integer maxPrice;
    /**
     * Lists start empty so callers can iterate without null checks when a response part is
     * missing.
     */
    private ArrayList<ProductListItemData> products = new ArrayList<>();

    private ArrayList<SortingOptionData> availableSortTypes = new ArrayList<>();
    private ArrayList<ProductFilterGroupData> filterOptions = new ArrayList<>();
    private ArrayList<ProductFilterData> filterOptionsData = new ArrayList<>();
    private ArrayList<BreadcrumbsResponse> breadcrumbs = new ArrayList<>();

    public SearchDetailsData(SearchProductResponse response){
        this.categoryId = response.getCategoryCode();
        this.categoryName = response.getCategoryName();

        // Requires a non-null pagination block; a missing one throws NullPointerException before
        // any list is filled.
        this.currentPage = response.getPagination().getCurrentPage();
        this.pageSize = response.getPagination().getPageSize();
        this.totalPages = response.getPagination().getTotalPages();
        this.totalResults = response.getPagination().getTotalResults();

        // Breadcrumbs are copied into a new list only when present and non-empty; otherwise the
        // field keeps its empty default.
        if (response.getBreadcrumbs() != null && response.getBreadcrumbs().size() > 0 ){
            breadcrumbs = new ArrayList<>(response.getBreadcrumbs());
        }

        // The suggestion text is taken as is, so a suggestion object whose text is null leaves
        // this field null rather than empty.
        if (response.getSpellingSuggestion() != null){
            this.spellingSuggestion = response.getSpellingSuggestion().getSuggestion();
        }

        // Products, sorts and facets are each wrapped in their app-side type in response order;
        // the size checks only skip empty loops.
        if (response.getProducts() != null && response.getProducts().size() > 0){
            for (SearchProductResponse.Product item : response.getProducts()){

                this.products.add(new ProductListItemData(item));
            }
        }

        if (response.getSorts() != null && response.getSorts().size() > 0){
            for (SearchProductResponse.Sort item : response.getSorts()){
                this.availableSortTypes.add(new SortingOptionData(item.getCode(),item.getName(),item.getSelected()));
            }
        }

        if (response.getFacets() != null && response.getFacets().size() > 0){
            for (SearchProductResponse.Facet item : response.getFacets()){
                this.filterOptions.add(new ProductFilterGroupData(item));
            }
        }

        // Each subcategory becomes one filter entry, in response order.
        if (response.getSubCategories() != null && response.getSubCategories().size() > 0){
            if (filterOptionsData.isEmpty()){
                for (SearchProductResponse.SubCategory item : response.getSubCategories()){
                    this.filterOptionsData.add(new ProductFilterData(item));
                }
            }
        }

        // A max price of 0 is read as no price range, so both bounds stay null and the getters
        // report 0; otherwise both are narrowed to int, so a fractional value such as 149.9 would
        // become 149.
        if (response.getMaxPrice() != 0){
            minPrice = (int) response.getMinPrice();
            maxPrice = (int) response.getMaxPrice();
        }
        // Needs the current query, its query and its value all non-null; this runs last, so an
        // exception here throws away the object after every list was built.
        this.currentQuery = response.getCurrentQuery().getQuery().getValue();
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

    /**
     * Returns 0 when no range was read, which happens when the response max price was 0 or the
     * object came from the JSON constructor.
     */
    public Integer getMaxPrice() {

        if (maxPrice != null){
            return maxPrice;
        }
        return 0;
    }

    /**
     * Same null-to-0 rule as getMaxPrice; the minimum is only ever set together with the maximum.
     */
    public Integer getMinPrice() {
        if (minPrice != null){
            return minPrice;
        }
        return 0;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public ArrayList<ProductListItemData> getProducts() {
        return products;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list show up
     * here.
     */
    public void setProducts(ArrayList<ProductListItemData> products) {
        this.products = products;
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
     * The JSONObject is turned back into text so Gson can bind it to PersonaClickSearchResponse;
     * JSON that does not fit that class makes Gson throw.
     */
    public SearchDetailsData(JSONObject response){
        Gson gson = new Gson();
        PersonaClickSearchResponse responseobj = gson.fromJson(response.toString(), PersonaClickSearchResponse.class);


        // Page is fixed at 0 while pageSize, totalPages, category and prices stay null, so the
        // price getters return 0 and the other boxed getters return null.
        this.currentPage = 0;
        totalResults = responseobj.getProducts_total();

        // Gson leaves a missing products array null, and this loop then throws
        // NullPointerException.
        for (PersonaClickSearchResponse.Products item : responseobj.getProducts()){
            this.products.add(new ProductListItemData(item));
        }
    }


}
