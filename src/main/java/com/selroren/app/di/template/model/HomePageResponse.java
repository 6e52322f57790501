/*
 * Holds the home page layout as a tree of plain data holders: top-level lists of sliders, category
 * sliders, product carousels, stripe bands, shop-the-look sliders and banner lists, each made of
 * nested types declared below, several of which reuse Banner and MediaContainer. Each field is
 * tagged with a JSON key name. The only behaviour beyond returning fields is
 * LinkComponentCategory.getImageData, which picks one image URL. No class here has setters or
 * constructor arguments, so apart from reflective assignment every field stays at its default of
 * null, and getters hand back the stored list references, so editing a returned list changes this
 * object.
 */
package com.selroren.app.di.template.model;

import com.selroren.app.data.BannerData;

import content.BannerContent;

import java.util.ArrayList;

import json.JsonField;

/**
 * Every nested class below is a non-static inner class, so building one in code needs an enclosing
 * instance (outer.new CMSSlider()); the BannerData and ProductDetailsResponse.Product lists are
 * the only element types not declared here.
 */
public class HomePageResponse {

    @JsonField("cmsSliders")
    private ArrayList<CMSSlider> cmsSliders;

    @JsonField("cmsCategorySliders")
    private ArrayList<CMSCategorySlider> cmsCategorySliders;

    @JsonField("productCarouselComponents")
    private ArrayList<ProductCarouselComponent> productCarouselComponents;

    @JsonField("topStripeBandComponent")
    private ArrayList<TopStripeBandComponent> topStripeBandComponent;

    @JsonField("cmsShopToLookSliderComponents")
    private ArrayList<CMSShopToLookSliderComponent> cmsShopToLookSliderComponents;

    @JsonField("bannerListComponents")
    private ArrayList<BannerListComponent> bannerListComponents;

    /**
     * Carries banner lists as BannerData rather than BannerListComponent under a separate key;
     * this list and bannerListComponents are independent, and neither getter falls back to the
     * other.
     */
    @JsonField("bannerListComponentsVersion2")
    private ArrayList<BannerData> bannerListComponentsVersion2;

    @JsonField("mainSliders")
    private ArrayList<BannerData> mainSliders;

    /**
     * Leaves all eight lists null; any list not assigned afterward stays null, so callers must
     * null-check before iterating rather than expect an empty list.
     */
    public HomePageResponse() {

    }

    public ArrayList<BannerListComponent> getBannerListComponents() {
        return bannerListComponents;
    }

    public ArrayList<BannerData> getBannerListComponentsVersion2() {
        return bannerListComponentsVersion2;
    }

    public ArrayList<CMSCategorySlider> getCmsCategorySliders() {
        return cmsCategorySliders;
    }

    public ArrayList<CMSShopToLookSliderComponent> getCmsShopToLookSliderComponents() {
        return cmsShopToLookSliderComponents;
    }

    public ArrayList<CMSSlider> getCmsSliders() {
        return cmsSliders;
    }

    public ArrayList<ProductCarouselComponent> getProductCarouselComponents() {
        return productCarouselComponents;
    }

    public ArrayList<TopStripeBandComponent> getTopStripeBandComponent() {
        return topStripeBandComponent;
    }

    public ArrayList<BannerData> getMainSliders() {
        return mainSliders;
    }

    /**
     * Named slider made of Banner objects; the name is not tied to any banner's own name.
     */
    public class CMSSlider {

        @JsonField("banners")
        private ArrayList<Banner> banners;

        @JsonField("name")
        private String name;

        public CMSSlider() {
        }

        public ArrayList<Banner> getBanners() {
            return banners;
        }

        public String getName() {
            return name;
        }

    }

    /**
     * Shared by CMSSlider, BannerListComponent and ShopToLookItem, which holds one for bannerImage
     * and one for influencerImage; text comes as BannerContent items and images through
     * MediaContainer.
     */
    public class Banner {
        @JsonField("content")
        private ArrayList<BannerContent.ContentItem> content;

        @JsonField("mediaContainer")
        private MediaContainer mediaContainer;

        @JsonField("name")
        private String name;

        @JsonField("styleClass")
        private String styleClass;

        @JsonField("uid")
        private String uid;


        public Banner() {
        }

        public ArrayList<BannerContent.ContentItem> getContent() {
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

    /**
     * Groups LinkComponent entries under a name; each link may carry a category whose single image
     * is chosen by getImageData.
     */
    public class CMSCategorySlider {

        @JsonField("linkComponents")
        private ArrayList<LinkComponent> linkComponents;

        @JsonField("name")
        private String name;

        public CMSCategorySlider() {
        }

        public ArrayList<LinkComponent> getLinkComponents() {
            return linkComponents;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Has its own code, name and url beside a nested category that has separate code, name and url
     * fields; the getters return each as stored and do not reconcile the two levels.
     */
    public class LinkComponent {

        @JsonField("category")
        private LinkComponentCategory category;

        @JsonField("code")
        private String code;

        @JsonField("name")
        private String name;

        @JsonField("url")
        private String url;

        public LinkComponent() {
        }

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

        @JsonField("code")
        private String code;

        @JsonField("imageDataList")
        private ArrayList<ImageResponse> imageDataList;

        @JsonField("name")
        private String name;

        @JsonField("url")
        private String url;


        public LinkComponentCategory() {
        }

        public String getCode() {
            return code;
        }

        /**
         * Scans imageDataList in order and returns the first url that is neither null nor empty,
         * so list order decides which image wins; for example urls null, empty and "a.jpg" give
         * "a.jpg". A null list, an empty list, or one with no usable url gives an empty string.
         * Elements are dereferenced directly, so a null element throws NullPointerException.
         */
        public String getImageData() {
            if (this.imageDataList != null) {
                for (ImageResponse imageData : this.imageDataList) {
                    if (imageData.getUrl() != null && !imageData.getUrl().equals(""))
                        return imageData.getUrl();
                }
            }

            // Returning an empty string instead of null means callers must test isEmpty(), not
            // null, to detect a missing image.
            return "";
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

    /**
     * This styleClass applies to the whole list and is separate from each Banner's own styleClass.
     */
    public class BannerListComponent {

        @JsonField("items")
        private ArrayList<Banner> items;

        @JsonField("styleClass")
        private String styleClass;

        public BannerListComponent() {

        }

        public ArrayList<Banner> getItems() {
            return items;
        }

        public String getStyleClass() {
            return styleClass;
        }
    }

    /**
     * Holds one URL per target (desktop, mobile, tablet, widescreen, thumbnail, video) with no
     * fallback between them, so a caller wanting one target must handle its null itself;
     * catalogVersion is typed Object and is returned untouched.
     */
    public class MediaContainer {
        @JsonField("catalogVersion")
        private Object catalogVersion;

        @JsonField("desktopUrl")
        private String desktopUrl;

        @JsonField("mediaType")
        private String mediaType;

        @JsonField("mobileUrl")
        private String mobileUrl;

        @JsonField("qualifier")
        private String qualifier;

        @JsonField("tabletUrl")
        private String tabletUrl;

        /**
         * The field is spelled thumbnailURL while its key is thumbnailUrl; the annotation carries
         * the key, so keep its value when renaming the field.
         */
        @JsonField("thumbnailUrl")
        private String thumbnailURL;

        @JsonField("videoUrl")
        private String videoUrl;

        @JsonField("widescreenUrl")
        private String widescreenUrl;

        public MediaContainer() {

        }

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

    //Product carousel Model
    public class ProductCarouselComponent {
        @JsonField("name")
        private String name;

        /**
         * Reuses the product type from ProductDetailsResponse, the same element type
         * ShopToLookItem uses for productList.
         */
        @JsonField("products")
        private ArrayList<ProductDetailsResponse.Product> products;

        @JsonField("title")
        private String title;

        @JsonField("urlLink")
        private String urlLink;

        public ProductCarouselComponent() {
        }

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
     * Slider of ShopToLookItem slides identified by uid, with a display title kept apart from its
     * name.
     */
    public class CMSShopToLookSliderComponent {
        @JsonField("name")
        private String name;

        @JsonField("slides")
        private ArrayList<ShopToLookItem> slides;

        @JsonField("title")
        private String title;

        @JsonField("uid")
        private String uid;

        public CMSShopToLookSliderComponent() {
        }

        public String getName() {
            return name;
        }

        public ArrayList<ShopToLookItem> getSlides() {
            return slides;
        }

        public String getTitle() {
            return title;
        }

        public String getUid() {
            return uid;
        }
    }

    public class ShopToLookItem {
        @JsonField("bannerImage")
        private Banner bannerImage;

        @JsonField("influencerImage")
        private Banner influencerImage;

        @JsonField("influencerName")
        private String influencerName;

        @JsonField("name")
        private String name;

        @JsonField("productList")
        private ArrayList<ProductDetailsResponse.Product> productList;

        /**
         * Stored as a String and not derived from productList, so it can differ from
         * productList.size(); parse it before numeric use and expect null when unset.
         */
        @JsonField("productListSize")
        private String productListSize;

        @JsonField("urlCode")
        private String urlCode;


        public ShopToLookItem() {
        }

        public Banner getBannerImage() {
            return bannerImage;
        }

        public Banner getInfluencerImage() {
            return influencerImage;
        }

        public String getInfluencerName() {
            return influencerName;
        }

        public String getName() {
            return name;
        }

        public ArrayList<ProductDetailsResponse.Product> getProductList() {
            return productList;
        }

        public String getProductListSize() {
            return productListSize;
        }

        public String getUrlCode() {
            return urlCode;
        }
    }

    /**
     * The only class here with a public field and no explicit constructor, so description can be
     * read or written directly, bypassing the getter.
     */
    public class TopStripeBandComponent {

        @JsonField("description")
        public String description;

        public String getDescription() {
            return description;
        }
    }
}
