/*
 * Holds the result of a product search as plain data: the query string, a total product count, and
 * lists of categories, products, suggested queries and untyped collections. Products, Categories
 * and Queries are inner classes for the list items. Every field is public, so code can read or
 * overwrite it directly as well as through the getters. No constructor or method here sets any
 * value.
 */
package com.selroren.app.di.template.model;

import java.util.ArrayList;

public class PersonaClickSearchResponse {

    public ArrayList<Categories> categories;
    public ArrayList<Object> collections;
    public String search_query;
    /**
     * products_total is held as its own count and is not derived from products; nothing here
     * checks that it matches products.size().
     */
    public int products_total;
    public ArrayList<Products> products;
    public ArrayList<Queries> queries;

    public ArrayList<Categories> getCategories() {
        return categories;
    }

    public ArrayList<Object> getCollections() {
        return collections;
    }

    public ArrayList<Products> getProducts() {
        return products;
    }

    public ArrayList<Queries> getQueries() {
        return queries;
    }

    public int getProducts_total() {
        return products_total;
    }

    public String getSearch_query() {
        return search_query;
    }



    /**
     * Queries, Products and Categories are inner (non-static) classes, so creating one directly in
     * Java needs an enclosing PersonaClickSearchResponse instance.
     */
    public class Queries {

        public String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public String name;

    }

    public class Products {

        public String brand;
        public String currency;
        public String discount_formatted;
        public String ean;
        public String id;
        public String image_url;
        public String is_new;
        public String name;
        /**
         * The three prices are boxed Double, so a missing value stays null, and unboxing it into a
         * double throws NullPointerException. The *_formatted strings are held separately and are
         * not computed from these numbers here.
         */
        public Double oldprice;
        public String oldprice_full_formatted;
        public String picture;
        public Double price;
        public String price_formatted;
        public Double price_full;
        public String price_full_formatted;
        public String url;

        public String getBrand() {
            return brand;
        }

        public String getCurrency() {
            return currency;
        }

        public String getDiscount_formatted() {
            return discount_formatted;
        }

        public String getEan() {
            return ean;
        }

        public String getId() {
            return id;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getIs_new() {
            return is_new;
        }

        public String getName() {
            return name;
        }

        /**
         * Returns the oldprice field; the underscore in the getter name is not in the field name.
         */
        public Double getOld_price() {
            return oldprice;
        }

        public String getOldprice_full_formatted() {
            return oldprice_full_formatted;
        }

        public String getPicture() {
            return picture;
        }

        public Double getPrice() {
            return price;
        }

        public String getPrice_formatted() {
            return price_formatted;
        }

        public Double getPrice_full() {
            return price_full;
        }

        public String getPrice_full_formatted() {
            return price_full_formatted;
        }

        public String getUrl() {
            return url;
        }



    }

    public class Categories {

        public String alias;
        public String id;
        public String name;
        public String parent;
        public String url;

        public String getAlias() {
            return alias;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getParent() {
            return parent;
        }

        public String getUrl() {
            return url;
        }

    }


}
