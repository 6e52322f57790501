/*
 * Holds a recommendation block (id, recommendId, title, html and a list of RecommendsItem).
 * getProductListItemData converts that list into ProductListItemData objects.
 */
package com.selroren.app.data.persona;

import com.selroren.app.data.ProductListItemData;

import java.util.ArrayList;
import java.util.List;

import kk.b_2;

public class RecommendResponse {

    @b_2("id")
    private int id;

    @b_2("recommendId")
    private String recommendId;

    @b_2("recommends")
    private List<RecommendsItem> recommends;

    @b_2("html")
    private String html;

    @b_2("title")
    private String title;

    public String getHtml() {
        return html;
    }

    public int getId() {
        return id;
    }

    public String getRecommendId() {
        return recommendId;
    }

    public List<RecommendsItem> getRecommends() {
        return recommends;
    }

    /**
     * Builds a new list on each call, wrapping the items in their original order. An empty
     * recommends gives an empty list, while a null one throws NullPointerException in the loop.
     */
    public ArrayList<ProductListItemData> getProductListItemData() {

        ArrayList<ProductListItemData> productListItemDataList = new ArrayList<>();
        for (RecommendsItem recommendsItem : recommends) {
            productListItemDataList.add(new ProductListItemData(recommendsItem));
        }

        return productListItemDataList;
    }

    public String getTitle() {
        return title;
    }

    /**
     * recommendId is the only field in this class with a setter.
     */
    public void setRecommendId(String recommendId) {
        this.recommendId = recommendId;
    }
}
