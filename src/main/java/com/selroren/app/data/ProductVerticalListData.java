/*
 * Data for one product carousel on the home page: title, name, link and products, plus a list of
 * category header entries. The products are converted once in the constructor.
 */
package com.selroren.app.data;

import valueutil.ValueUtils;

import com.selroren.app.di.template.model.HomePageResponse;
import com.selroren.app.di.template.model.ProductDetailsResponse;

import java.util.ArrayList;

public class ProductVerticalListData {
    private String name;
    private String title;
    private String urlLink;
    private ArrayList<ProductListItemData> productList = new ArrayList<ProductListItemData>();
    /**
     * Public and replaced by the constructor argument, so callers can also change it directly.
     */
    public ArrayList<CategoryHeaderPageData> categoryHeaderPageDataArrayList = new ArrayList<>();

    public ProductVerticalListData(HomePageResponse.ProductCarouselComponent productCarouselComponent, ArrayList<CategoryHeaderPageData> categoryHeaderPageDataArrayList) {
        this.title = productCarouselComponent.getTitle();
        this.name = productCarouselComponent.getName();
        this.urlLink = productCarouselComponent.getUrlLink();


        // Each product is wrapped in a ProductListItemData in carousel order, and nothing is added
        // when ValueUtils.isEmpty reports the product list empty.
        if (!ValueUtils.isEmpty(productCarouselComponent.getProducts()))
            for (ProductDetailsResponse.Product product :
                    productCarouselComponent.getProducts()) {
                productList.add(new ProductListItemData(product));
            }
        // Stores the caller's list object itself, replacing the empty initial list, so a null
        // argument makes the getter return null.
        this.categoryHeaderPageDataArrayList = categoryHeaderPageDataArrayList;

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
