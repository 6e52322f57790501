/*
 * A read-only JSON model of a product: code, URL, names, base product, purchasable and
 * configurable flags, stock, and lists of categories, base options, collections and style data,
 * each filled from the JSON key in its JsonField annotation. No setters are declared, so the
 * values come only from whatever fills the annotated fields, and any list may be null when its key
 * is absent.
 */
package com.selroren.app.data;

import java.util.List;

import kk.JsonField;

public class Product {

    @JsonField("code")
    private String code;

    @JsonField("url")
    private String url;

    @JsonField("name")
    private String name;

   @JsonField("webName")
    private String webName;


    @JsonField("baseProduct")
    private String baseProduct;

    /**
     * A primitive boolean reads false when never set.
     */
    @JsonField("purchasable")
    private boolean purchasable;

    @JsonField("configurable")
    private boolean configurable;

    @JsonField("stock")
    private Stock stock;

    @JsonField("categories")
    private List<CategoriesItem> categories;

    @JsonField("baseOptions")
    private List<BaseOptionsItem> baseOptions;

    /**
     * Typed as a list of Object, so its elements have no declared shape.
     */
    @JsonField("collections")
    private List<Object> collections;

    @JsonField("styleData")
    private List<StyleDataItem> styleData;


    public String getCode(){
        return code;
    }

    public String getUrl(){
        return url;
    }

    public String getName(){
        return name;
    }

    public String getWebName(){
        return webName;
    }


    public String getBaseProduct(){
        return baseProduct;
    }

    public boolean isPurchasable(){
        return purchasable;
    }

    public boolean isConfigurable(){
        return configurable;
    }

    public Stock getStock(){
        return stock;
    }

    public List<CategoriesItem> getCategories(){
        return categories;
    }

    public List<BaseOptionsItem> getBaseOptions(){
        return baseOptions;
    }

    public List<Object> getCollections(){
        return collections;
    }

    public List<StyleDataItem> getStyleData(){
        return styleData;
    }
}
