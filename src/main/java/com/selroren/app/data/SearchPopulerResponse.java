/*
 * Describes a popular-search payload: recent queries, suggested products, text suggestions and a
 * boolean flag. Product items and suggestion items are inner classes. Each field carries a b_2
 * annotation with a snake_case key, and no constructor or setter here assigns any field.
 */
package com.selroren.app.data;

import java.util.List;

import kk.b_2;

public class SearchPopulerResponse {

    /**
     * Elements are typed Object, so callers must check each element's type before using it.
     */
    @b_2("last_queries")
    private List<Object> lastQueries;

    @b_2("products")
    private List<ProductsItem> products;

    @b_2("suggests")
    private List<SuggestsItem> suggests;

    @b_2("last_products")
    private boolean lastProducts;

    public List<Object> getLastQueries() {
        return lastQueries;
    }

    public List<ProductsItem> getProducts() {
        return products;
    }

    public List<SuggestsItem> getSuggests() {
        return suggests;
    }

    public boolean isLastProducts() {
        return lastProducts;
    }

    /**
     * A non-static inner class, so creating one in Java code needs an enclosing
     * SearchPopulerResponse instance.
     */
    public class ProductsItem {

        /**
         * Typed Object, so the value can be of any type and callers must test it before use.
         */
        @b_2("is_new")
        private Object isNew;

        @b_2("price_formatted")
        private String priceFormatted;

        @b_2("brand")
        private String brand;

        @b_2("picture")
        private String picture;

        @b_2("currency")
        private String currency;

        /**
         * oldPrice and price are doubles, while priceFormatted holds a separate text form of the
         * price.
         */
        @b_2("old_price")
        private double oldPrice;

        @b_2("name")
        private String name;

        @b_2("price")
        private double price;

        @b_2("id")
        private String id;

        @b_2("url")
        private String url;

        public String getBrand() {
            return brand;
        }

        public String getCurrency() {
            return currency;
        }

        public String getId() {
            return id;
        }

        public Object getIsNew() {
            return isNew;
        }

        public String getName() {
            return name;
        }

        public double getOldPrice() {
            return oldPrice;
        }

        public String getPicture() {
            return picture;
        }

        public double getPrice() {
            return price;
        }

        public String getPriceFormatted() {
            return priceFormatted;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Also non-static; each suggestion is a name paired with a url.
     */
    public class SuggestsItem {

        @b_2("name")
        private String name;

        @b_2("url")
        private String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
