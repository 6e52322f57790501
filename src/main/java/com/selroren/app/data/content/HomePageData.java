/*
 * Turns a raw home page response into lists ready for display. The constructor reads each part of
 * the response once: hero and main sliders, the first category slider's links, a banner list split
 * into two groups, up to three product carousels that each get one of those banner groups, and a
 * few widgets kept by reference. Lists built here start empty and stay empty when the source part
 * is missing, while widget fields and the discount code stay null. The no-argument constructor
 * leaves the object in that empty state.
 */
package com.selroren.app.data.content;

import com.selroren.app.data.category.CategoryHeaderPageData;
import com.selroren.app.data.category.SubCategoryListItemData;
import com.selroren.app.data.product.ProductVerticalListData;
import com.selroren.app.utils.StaticUtil;
import com.selroren.core.data.model.BannerData;
import com.selroren.core.data.model.CMSShopToLookSliderComponent;
import com.selroren.core.data.model.CombineWidgetComponent;
import com.selroren.core.data.model.HomePageResponse;

import java.util.ArrayList;

public class HomePageData {

    private ArrayList<CategoryHeaderPageData> cmsSliders = new ArrayList<>();
    private ArrayList<SubCategoryListItemData> cmsCategorySliders = new ArrayList<>();
    private ArrayList<CategoryHeaderPageData> bannerListComponents = new ArrayList<>();
    private ArrayList<CategoryHeaderPageData> bannerListComponents2 = new ArrayList<>();
    private String topStripeBandComponent = "";
    /**
     * Stays null unless the response has a non-empty list; the same holds for
     * cmsShopToLookSliderComponents and guideWidgetComponent.
     */
    private ArrayList<CombineWidgetComponent> combineWidgetComponents;

    private String categoryCodeDiscount;
    private ArrayList<ProductVerticalListData> productCarouselComponents = new ArrayList<>();
    private ArrayList<CMSShopToLookSliderComponent> cmsShopToLookSliderComponents;
    private HomePageResponse.GuideWidgetComponent guideWidgetComponent;

    public HomePageData(HomePageResponse homePageData) {

        // Copied as returned, so it can become null despite the empty-string default.
        topStripeBandComponent = homePageData.getTopStripeBandAllText();

        // The hero banner goes in first, and only with a non-empty URL, so when present it leads
        // the slider list ahead of the main sliders.
        if (homePageData.getHeroBannerComponent() != null && homePageData.getHeroBannerComponent().getUrl() != null && !homePageData.getHeroBannerComponent().getUrl().isEmpty()) {

            cmsSliders.add(new CategoryHeaderPageData(homePageData.getHeroBannerComponent()));
        }

        if (StaticUtil.notNullOrEmpty(homePageData.getMainSliders())) {

            for (BannerData bannerData : homePageData.getMainSliders()) {

                cmsSliders.add(new CategoryHeaderPageData(bannerData));
            }
        }

        // Only the first category slider is read; any further sliders in the response are ignored.
        if (homePageData.getCmsCategorySliders() != null && homePageData.getCmsCategorySliders().size() > 0) {

            if (homePageData.getCmsCategorySliders().get(0).getLinkComponents() != null) {

                for (HomePageResponse.LinkComponent linkComponent : homePageData.getCmsCategorySliders().get(0).getLinkComponents()) {

                    // Links without a category are skipped, so every item added has a category
                    // behind it.
                    if (linkComponent.getCategory() != null) {

                        cmsCategorySliders.add(new SubCategoryListItemData(linkComponent));
                    }
                }
            }
        }

        // Splits banners by position: for 9 banners, indices 0 to 5 go to the first list and 6 to
        // 8 to the second; for 4 banners, all four go to the first list and the second stays
        // empty.
        if (StaticUtil.notNullOrEmpty(homePageData.getBannerListComponentsVersion2())) {

            int bannerComponentCountFirst;
            // Equals the cap of six on the first list, so no banner lands in both lists or is
            // skipped.
            int startIndex2 = 6;

            // the first six banners go to the first list, the rest to the second
            if (homePageData.getBannerListComponentsVersion2().size() > 5) {

                bannerComponentCountFirst = 6;
            } else {

                bannerComponentCountFirst = homePageData.getBannerListComponentsVersion2().size();
            }

            for (int i = 0; i < bannerComponentCountFirst; i++) {

                if (i < homePageData.getBannerListComponentsVersion2().size()) {

                    bannerListComponents.add(new CategoryHeaderPageData(homePageData.getBannerListComponentsVersion2().get(i)));
                }
            }

            for (int i = startIndex2; i < homePageData.getBannerListComponentsVersion2().size(); i++) {

                if (i < homePageData.getBannerListComponentsVersion2().size()) {

                    bannerListComponents2.add(new CategoryHeaderPageData(homePageData.getBannerListComponentsVersion2().get(i)));
                }
            }
        }


        // Only the first three carousels are used: the first is paired with the first banner list,
        // the second and third share the second banner list, and any more are dropped.
        if (homePageData.getProductCarouselComponents() != null) {

            if (homePageData.getProductCarouselComponents().size() >= 1) {

                HomePageResponse.ProductCarouselComponent productCarouselComponent = homePageData.getProductCarouselComponents().get(0);
                productCarouselComponents.add(new ProductVerticalListData(productCarouselComponent, bannerListComponents));
            }

            if (homePageData.getProductCarouselComponents().size() >= 2) {

                HomePageResponse.ProductCarouselComponent productCarouselComponent = homePageData.getProductCarouselComponents().get(1);
                productCarouselComponents.add(new ProductVerticalListData(productCarouselComponent, bannerListComponents2));
            }


            if (homePageData.getProductCarouselComponents().size() >= 3) {

                HomePageResponse.ProductCarouselComponent productCarouselComponent = homePageData.getProductCarouselComponents().get(2);
                productCarouselComponents.add(new ProductVerticalListData(productCarouselComponent, bannerListComponents2));
            }
        }

        // Kept by reference from the response rather than copied; an empty list leaves the field
        // null.
        if (homePageData.getCmsShopToLookSliderComponents2() != null && !homePageData.getCmsShopToLookSliderComponents2().isEmpty()) {

            cmsShopToLookSliderComponents = homePageData.getCmsShopToLookSliderComponents2();
        }

        // Kept only when it has a non-empty guide list, so callers can treat a non-null value as
        // having guides.
        if (homePageData.getGuideWidgetComponent() != null && homePageData.getGuideWidgetComponent().getGuideList() != null && !homePageData.getGuideWidgetComponent().getGuideList().isEmpty()) {

            guideWidgetComponent = homePageData.getGuideWidgetComponent();
        }

        if (homePageData.getCombineWidgetComponents() != null && !homePageData.getCombineWidgetComponents().isEmpty()) {

            combineWidgetComponents = homePageData.getCombineWidgetComponents();
        }

        if (homePageData.getCategoryCodeDiscount() != null) {

            categoryCodeDiscount = homePageData.getCategoryCodeDiscount();
        }

    }

    public ArrayList<CategoryHeaderPageData> getBannerListComponents() {

        return bannerListComponents;
    }

    public ArrayList<CategoryHeaderPageData> getBannerListComponents2() {

        return bannerListComponents2;
    }

    public String getCategoryCodeDiscount() {

        return categoryCodeDiscount;
    }

    public ArrayList<SubCategoryListItemData> getCmsCategorySliders() {

        return cmsCategorySliders;
    }

    public ArrayList<CMSShopToLookSliderComponent> getCmsShopToLookSliderComponents() {

        return cmsShopToLookSliderComponents;
    }

    public ArrayList<CategoryHeaderPageData> getCmsSliders() {

        return cmsSliders;
    }

    public ArrayList<CombineWidgetComponent> getCombineWidgetComponents() {

        return combineWidgetComponents;
    }

    public HomePageResponse.GuideWidgetComponent getGuideWidgetComponent() {

        return guideWidgetComponent;
    }

    public ArrayList<ProductVerticalListData> getProductCarouselComponents() {

        return productCarouselComponents;
    }

    public String getTopStripeBandComponent() {

        return topStripeBandComponent;
    }

    /**
     * Leaves every list empty, the stripe text empty and the remaining fields null.
     */
    public HomePageData() {
    }
}
