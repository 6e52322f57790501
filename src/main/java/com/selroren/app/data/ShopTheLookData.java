/*
 * Groups a titled set of look items. Each item is built from a home-page look and carries two
 * image URLs, names, a product list, a size string and a url code. Image URLs are formed by
 * prefixing BaseUrlProvider.getBaseUrl() to the media container's mobile URL.
 */
package com.selroren.app.data;

import com.selroren.app.di.template.model.HomePageResponse;
import com.selroren.app.di.template.model.ProductDetailsResponse;

import java.util.ArrayList;

import config.BaseUrlProvider;

public class ShopTheLookData {
    /**
     * Starts empty; setDataList replaces the reference rather than adding to it.
     */
    private ArrayList<ShopTheLookItemData> dataList = new ArrayList<>();
    private String title;


    public ArrayList<ShopTheLookItemData> getDataList() {
        return dataList;
    }

    public String getTitle() {
        return title;
    }

    public void setDataList(ArrayList<ShopTheLookItemData> dataList) {
        this.dataList = dataList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static class ShopTheLookItemData {

        /**
         * Any of these stays null when the response lacks it. The two image URLs stay null when
         * the image or its media container is missing.
         */
        private String bannerImageUrl, influencerName, miniImageUrl, name, productListSize, urlCode;
        private ArrayList<ProductListItemData> productList = new ArrayList<>();

        public ShopTheLookItemData(HomePageResponse.ShopToLookItem responseLook) {

            if (responseLook.getBannerImage() != null && responseLook.getBannerImage().getMediaContainer() != null) {
                // The two parts are joined by string concatenation, so a null mobile path makes
                // the result end in the text null.
                bannerImageUrl = BaseUrlProvider.getBaseUrl() + responseLook.getBannerImage().getMediaContainer().getMobileUrl();
            }

            if (responseLook.getInfluencerImage() != null && responseLook.getInfluencerImage().getMediaContainer() != null) {
                miniImageUrl = BaseUrlProvider.getBaseUrl() + responseLook.getInfluencerImage().getMediaContainer().getMobileUrl();
            }

            name = responseLook.getName();
            influencerName = responseLook.getInfluencerName();

            // A null product list leaves the item with an empty list rather than null.
            if (responseLook.getProductList() != null) {
                for (ProductDetailsResponse.Product product : responseLook.getProductList()) {
                    productList.add(new ProductListItemData(product));
                }
            }

            // Taken as the response's string, not computed from productList, so it can differ from
            // productList.size().
            productListSize = responseLook.getProductListSize();
            urlCode = responseLook.getUrlCode();

        }

        public String getBannerImageUrl() {
            return bannerImageUrl;
        }

        public String getInfluencerName() {
            return influencerName;
        }

        public String getMiniImageUrl() {
            return miniImageUrl;
        }

        public String getName() {
            return name;
        }

        public ArrayList<ProductListItemData> getProductList() {
            return productList;
        }

        public String getProductListSize() {
            return productListSize;
        }

        public String getUrlCode() {
            return urlCode;
        }
    }
}
