/*
 * Models the home page JSON payload that Gson deserializes, with each field bound to its JSON key
 * by @SerializedName and the nested classes giving the shape of each component. Most members are
 * getters that hand back the stored references. Two helpers derive a single string: one from the
 * top stripe band list and one from a category's image list. Non-static inner classes such as
 * Banner, LinkComponent and MediaContainer describe nested JSON objects. Only GuideWidgetComponent
 * and GuideListItem have constructors, and only CmsContent has setters.
 */
package com.selroren.core.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HomePageResponse {
    @SerializedName("bannerListComponents")
    private ArrayList<BannerListComponent> bannerListComponents;
    /**
     * Elements here are BannerData, the same type used by heroBannerComponent and mainSliders, not
     * the Banner-based BannerListComponent used by bannerListComponents.
     */
    @SerializedName("bannerListComponentsVersion2")
    private ArrayList<BannerData> bannerListComponentsVersion2;
    @SerializedName("cmsCategorySliders")
    private ArrayList<CMSCategorySlider> cmsCategorySliders;
    @SerializedName("cmsSliders")
    private ArrayList<CMSSlider> cmsSliders;
    @SerializedName("cmsShopToLookSliderComponents2")
    private ArrayList<CMSShopToLookSliderComponent> cmsShopToLookSliderComponents2;
    @SerializedName("combineWidgetComponents")
    private ArrayList<CombineWidgetComponent> combineWidgetComponents;
    @SerializedName("heroBannerComponent")
    private BannerData heroBannerComponent;
    @SerializedName("mainSliders")
    private ArrayList<BannerData> mainSliders;
    @SerializedName("guideWidgetComponent")
    private GuideWidgetComponent guideWidgetComponent;
    @SerializedName("productCarouselComponents")
    private ArrayList<ProductCarouselComponent> productCarouselComponents;
    /**
     * The JSON key is singular but holds a list; getTopStripeBandAllText reduces it to one string.
     */
    @SerializedName("topStripeBandComponent")
    private ArrayList<TopStripeBandComponent> topStripeBandComponent;
    /**
     * A plain string that no helper in this class reads or derives anything from.
     */
    @SerializedName("categoryCodeDiscount")
    private String categoryCodeDiscount;

    /**
     * This getter and the other list getters return the stored list itself, so a caller's changes
     * show through here; a key missing from the JSON leaves the field null.
     */
    public ArrayList<BannerListComponent> getBannerListComponents() {
        return bannerListComponents;
    }

    public ArrayList<BannerData> getBannerListComponentsVersion2() {
        return bannerListComponentsVersion2;
    }

    public String getCategoryCodeDiscount() {
        return categoryCodeDiscount;
    }

    public ArrayList<CMSCategorySlider> getCmsCategorySliders() {
        return cmsCategorySliders;
    }

    public ArrayList<CMSShopToLookSliderComponent> getCmsShopToLookSliderComponents2() {
        return cmsShopToLookSliderComponents2;
    }

    public ArrayList<CMSSlider> getCmsSliders() {
        return cmsSliders;
    }

    public ArrayList<CombineWidgetComponent> getCombineWidgetComponents() {
        return combineWidgetComponents;
    }

    public GuideWidgetComponent getGuideWidgetComponent() {
        return guideWidgetComponent;
    }

    public BannerData getHeroBannerComponent() {
        return heroBannerComponent;
    }

    public ArrayList<BannerData> getMainSliders() {
        return mainSliders;
    }

    public ArrayList<ProductCarouselComponent> getProductCarouselComponents() {
        return productCarouselComponents;
    }

    /** Returns the content of the last top stripe band entry that has one, or "" if none. */
    public String getTopStripeBandAllText() {
        // Starting from "" means a null list, an empty list or entries whose content is all null
        // give "" rather than null.
        String stringText = "";
        if (topStripeBandComponent != null && !topStripeBandComponent.isEmpty()) {
            // There is no break, so each later non-null content overwrites the earlier one:
            // contents "A", null, "B" give "B".
            for (TopStripeBandComponent topStripeBandComponents : topStripeBandComponent) {
                // Only null is skipped, so an empty content string still replaces an earlier
                // value.
                if (topStripeBandComponents.content != null) {
                    // Reads the package-private field directly, because TopStripeBandComponent has
                    // no getter.
                    stringText = topStripeBandComponents.content;
                }
            }
        }
        return stringText;
    }

    public ArrayList<TopStripeBandComponent> getTopStripeBandComponent() {
        return topStripeBandComponent;
    }

    /**
     * Used both for BannerListComponent.items and CMSSlider.banners; it pairs CMS text content
     * with a media container. Like the other non-static inner classes, creating one with new needs
     * an enclosing HomePageResponse instance.
     */
    public class Banner {
        @SerializedName("content")
        private ArrayList<CmsContent> content;
        @SerializedName("mediaContainer")
        private MediaContainer mediaContainer;
        @SerializedName("name")
        private String name;
        @SerializedName("styleClass")
        private String styleClass;
        @SerializedName("uid")
        private String uid;

        public ArrayList<CmsContent> getContent() {
            return content;
        }

        public MediaContainer getMediaContainer() {
            return mediaContainer;
        }

        public String getName() {
            return name;
        }

        public String getStyleClass() {
            return styleClass;
        }

        public String getUid() {
            return uid;
        }
    }

    public class BannerListComponent {
        @SerializedName("items")
        private ArrayList<Banner> items;
        @SerializedName("styleClass")
        private String styleClass;

        public ArrayList<Banner> getItems() {
            return items;
        }

        public String getStyleClass() {
            return styleClass;
        }
    }

    public class CMSCategorySlider {
        @SerializedName("linkComponents")
        private ArrayList<LinkComponent> linkComponents;
        @SerializedName("name")
        private String name;

        public ArrayList<LinkComponent> getLinkComponents() {
            return linkComponents;
        }

        public String getName() {
            return name;
        }
    }

    public class CMSSlider {
        @SerializedName("banners")
        private ArrayList<Banner> banners;
        @SerializedName("name")
        private String name;

        public ArrayList<Banner> getBanners() {
            return banners;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Static and with a constructor, so a guide widget can be built directly without an enclosing
     * HomePageResponse.
     */
    public static class GuideWidgetComponent {
        @SerializedName("guideList")
        private ArrayList<GuideListItem> guideList;

        public GuideWidgetComponent(ArrayList<GuideListItem> guideList) {
            this.guideList = guideList;
        }

        public ArrayList<GuideListItem> getGuideList() {
            return guideList;
        }

        /**
         * Static for the same reason, so guide items can be created on their own and passed to the
         * GuideWidgetComponent constructor.
         */
        public static class GuideListItem {
            @SerializedName("code")
            private String code;
            @SerializedName("url")
            private String url;
            @SerializedName("name")
            private String name;
            /**
             * headerImage and headerImageResponsive are two separate image variants; no code here
             * chooses between them.
             */
            @SerializedName("headerImage")
            private ImageResponse headerImage;
            @SerializedName("headerImageResponsive")
            private ImageResponse headerImageResponsive;

            public GuideListItem(String code, String url, String name, ImageResponse headerImage, ImageResponse headerImageResponsive) {
                this.code = code;
                this.url = url;
                this.name = name;
                this.headerImage = headerImage;
                this.headerImageResponsive = headerImageResponsive;
            }

            public String getCode() {
                return code;
            }

            public ImageResponse getHeaderImage() {
                return headerImage;
            }

            public ImageResponse getHeaderImageResponsive() {
                return headerImageResponsive;
            }

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }
        }
    }

    /**
     * Each entry in CMSCategorySlider.linkComponents; its category supplies the picture through
     * LinkComponentCategory.getImageData.
     */
    public class LinkComponent {
        @SerializedName("category")
        private LinkComponentCategory category;
        @SerializedName("code")
        private String code;
        @SerializedName("name")
        private String name;
        @SerializedName("url")
        private String url;

        public LinkComponentCategory getCategory() {
            return category;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }

    public class LinkComponentCategory {
        @SerializedName("code")
        private String code;
        @SerializedName("imageDataList")
        private ArrayList<ImageResponse> imageDataList;
        @SerializedName("name")
        private String name;
        @SerializedName("url")
        private String url;

        public String getCode() {
            return code;
        }

        /** Returns the first non-empty image url, or "" if none. */
        public String getImageData() {
            // "" is returned for a null list, an empty list or a list where no entry has a usable
            // url.
            String result = "";
            if (imageDataList != null && !imageDataList.isEmpty()) {
                for (ImageResponse imageData : imageDataList) {
                    // Both null and "" urls are skipped, and the break makes the first match win,
                    // unlike the last-wins top stripe helper: urls null, "", "x", "y" give "x".
                    if (imageData.getUrl() != null && !imageData.getUrl().equals("")) {
                        result = imageData.getUrl();
                        break;
                    }
                }
            }
            return result;
        }

        public ArrayList<ImageResponse> getImageDataList() {
            return imageDataList;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }

    public class ProductCarouselComponent {
        @SerializedName("name")
        private String name;
        /**
         * Reuses the product type from ProductDetailsResponse, so carousel products are parsed
         * with the same model as product details.
         */
        @SerializedName("products")
        private ArrayList<ProductDetailsResponse.Product> products;
        @SerializedName("title")
        private String title;
        @SerializedName("urlLink")
        private String urlLink;

        public String getName() {
            return name;
        }

        public ArrayList<ProductDetailsResponse.Product> getProducts() {
            return products;
        }

        public String getTitle() {
            return title;
        }

        public String getUrlLink() {
            return urlLink;
        }
    }

    /**
     * It has no getter; the outer class reads content directly.
     */
    public class TopStripeBandComponent {
        @SerializedName("content")
        String content;
    }

    /**
     * Only ownText and tagThatBelongsToText can be replaced after parsing; attributes keep
     * whatever the JSON held.
     */
    public class CmsContent {
        @SerializedName("attributes")
        private ArrayList<CmsAttributes> attributes;
        @SerializedName("ownText")
        private String ownText;
        @SerializedName("tagThatBelongsToText")
        private String tagThatBelongsToText;

        public ArrayList<CmsAttributes> getAttributes() {
            return attributes;
        }

        public String getOwnText() {
            return ownText;
        }

        public String getTagThatBelongsToText() {
            return tagThatBelongsToText;
        }


        public void setOwnText(String ownText) {
            this.ownText= ownText;
        }

        public void setTagThatBelongsToText(String tagThatBelongsToText) {
            this.tagThatBelongsToText = tagThatBelongsToText;
        }
    }

    /**
     * A single key/value pair; nothing here looks attributes up by key, so callers must scan the
     * list.
     */
    public class CmsAttributes {
        @SerializedName("attributeKey")
        private String attributeKey;
        @SerializedName("attributeValue")
        private String attributeValue;

        public String getAttributeKey() {
            return attributeKey;
        }

        public String getAttributeValue() {
            return attributeValue;
        }
    }

    /**
     * Holds one URL per device class plus thumbnail and video URLs; no method here picks one by
     * device.
     */
    public class MediaContainer {
        @SerializedName("catalogVersion")
        private Object catalogVersion;
        @SerializedName("desktopUrl")
        private String desktopUrl;
        @SerializedName("mediaType")
        private String mediaType;
        @SerializedName("mobileUrl")
        private String mobileUrl;
        @SerializedName("qualifier")
        private String qualifier;
        @SerializedName("tabletUrl")
        private String tabletUrl;
        /**
         * The JSON key is "thumbnailUrl" while the field and getter use thumbnailURL; renaming the
         * field leaves the key unchanged.
         */
        @SerializedName("thumbnailUrl")
        private String thumbnailURL;
        @SerializedName("videoUrl")
        private String videoUrl;
        @SerializedName("widescreenUrl")
        private String widescreenUrl;

        public Object getCatalogVersion() {
            return catalogVersion;
        }

        public String getDesktopUrl() {
            return desktopUrl;
        }

        public String getMediaType() {
            return mediaType;
        }

        public String getMobileUrl() {
            return mobileUrl;
        }

        public String getQualifier() {
            return qualifier;
        }

        public String getTabletUrl() {
            return tabletUrl;
        }

        public String getThumbnailURL() {
            return thumbnailURL;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getWidescreenUrl() {
            return widescreenUrl;
        }
    }

}
