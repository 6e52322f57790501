/*
 * Turns a home-page product carousel component into display data: its title, name and link, one
 * ProductListItemData per product in source order, and the category header list passed in by the
 * caller.
 */
package com.selroren.app.data.product;

import com.selroren.app.data.category.CategoryHeaderPageData;
import com.selroren.app.utils.StaticUtil;
import com.selroren.core.data.model.HomePageResponse;
import com.selroren.core.data.model.ProductDetailsResponse;

import java.util.ArrayList;

public class ProductVerticalListData {
    private String title;
    private String name;
    private String urlLink;
    private ArrayList<ProductListItemData> productList = new ArrayList<>();
    ArrayList<CategoryHeaderPageData> categoryHeaderPageDataArrayList = new ArrayList<>();

    public ProductVerticalListData(HomePageResponse.ProductCarouselComponent dataSource, ArrayList<CategoryHeaderPageData> categoryHeaderPageData) {
        this.title = dataSource.getTitle();
        this.name = dataSource.getName();
        this.urlLink = dataSource.getUrlLink();

        // A null or empty product list leaves productList empty, not null.
        if (!StaticUtil.isNullOrEmpty(dataSource.getProducts())) {
            for (ProductDetailsResponse.Product productDataSource : dataSource.getProducts()) {
                productList.add(new ProductListItemData(productDataSource));
            }
        }

        // Replaces the initial empty list with the caller's list by reference, so a null argument
        // makes getCategoryHeaderPageData return null.
        this.categoryHeaderPageDataArrayList = categoryHeaderPageData;
    }

    public ArrayList<CategoryHeaderPageData> getCategoryHeaderPageData() {
        return categoryHeaderPageDataArrayList;
    }

    public String getName() {
        return name;
    }

    public ArrayList<ProductListItemData> getProductList() {
        return productList;
    }

    public String getTitle() {
        return title;
    }

    public String getUrlLink() {
        return urlLink;
    }
}
