/*
 * Turns a HomePageResponse into ready-to-show home screen sections: a top stripe text, main
 * sliders, category slider links, two banner lists, up to three product carousels and a
 * shop-the-look group. All the work happens once, in the response constructor. It reads each
 * response section, skips any that is null or empty, and fills fields that start as empty lists or
 * an empty string. The banner lists are filled before the product carousels because each carousel
 * is built with one of those lists. The list getters never return null and hand out the live lists
 * rather than copies.
 */
package com.selroren.app.data;

import utils.ValueUtils;

import com.selroren.app.di.template.model.HomePageResponse;

import java.util.ArrayList;

public class HomePageData {
    /**
     * Holds the version-2 banners at positions 0 to 5 and is given to the first product carousel.
     */
    private ArrayList<CategoryHeaderPageData> bannerListComponents = new ArrayList<>();
    /**
     * Holds the version-2 banners from position 6 on and is shared by the second and third product
     * carousels.
     */
    private ArrayList<CategoryHeaderPageData> bannerListComponents2 = new ArrayList<>();
    private ArrayList<SubCategoryListItemData> cmsCategorySliders = new ArrayList<>();
    private ArrayList<CategoryHeaderPageData> cmsSliders = new ArrayList<>();
    private ArrayList<ProductVerticalListData> productCarouselComponents = new ArrayList<>();
    private ShopTheLookData cmsShopToLookSliderComponents = new ShopTheLookData();
    /**
     * Stays empty unless the response has at least one top stripe band; otherwise it takes the
     * description of the first band, which may itself be null.
     */
    private String topStripeBandComponent = "";


    /**
     * Leaves every section empty.
     */
    public HomePageData() {
    }

    /**
     * homePageData is dereferenced without a check, so it must not be null.
     */
    public HomePageData(HomePageResponse homePageData) {
        if (homePageData.getTopStripeBandComponent() != null && homePageData.getTopStripeBandComponent().size() > 0)
            topStripeBandComponent = homePageData.getTopStripeBandComponent().get(0).getDescription();

        // Each main slider BannerData becomes one CategoryHeaderPageData, in the same order.
        if (ValueUtils.isNotEmpty(homePageData.getMainSliders()))
            for (BannerData item : homePageData.getMainSliders())
                cmsSliders.add(new CategoryHeaderPageData(item));

        // Only the first category slider is read, and any of its link components without a
        // category is dropped.
        if (homePageData.getCmsCategorySliders() != null && homePageData.getCmsCategorySliders().size() > 0 && homePageData.getCmsCategorySliders().get(0).getLinkComponents() != null)
            for (HomePageResponse.LinkComponent item : homePageData.getCmsCategorySliders().get(0).getLinkComponents()) {
                if (item.getCategory() != null)
                    cmsCategorySliders.add(new SubCategoryListItemData(item));
            }

        // The first six banners go to the first carousel, the rest to the others
        if (ValueUtils.isNotEmpty(homePageData.getBannerListComponentsVersion2())) {
            // iLimit is the banner count capped at 6. With 4 banners, iLimit is 4 and the second
            // list stays empty. With 9 banners, positions 0 to 5 go to the first list and 6 to 8
            // go to the second.
            int iLimit = homePageData.getBannerListComponentsVersion2().size() > 5 ? 6 : homePageData.getBannerListComponentsVersion2().size();
            int jLimit = 6;
            for (int i = 0; i < iLimit; i++) {
                if (i < iLimit)
                    bannerListComponents.add(new CategoryHeaderPageData(homePageData.getBannerListComponentsVersion2().get(i)));
            }

            // Starts at index 6, so with six or fewer banners this loop never runs.
            for (int i = jLimit; i < homePageData.getBannerListComponentsVersion2().size(); i++) {
                if (i < homePageData.getBannerListComponentsVersion2().size())
                    bannerListComponents2.add(new CategoryHeaderPageData(homePageData.getBannerListComponentsVersion2().get(i)));
            }

        }

        // Carousels are matched by position: the first gets bannerListComponents, and the second
        // and third both get bannerListComponents2. Entries after the third are ignored.
        if (homePageData.getProductCarouselComponents() != null) {
            if (homePageData.getProductCarouselComponents().size() >= 1)
                productCarouselComponents.add(new ProductVerticalListData(homePageData.getProductCarouselComponents().get(0), bannerListComponents));
            if (homePageData.getProductCarouselComponents().size() >= 2)
                productCarouselComponents.add(new ProductVerticalListData(homePageData.getProductCarouselComponents().get(1), bannerListComponents2));
            if (homePageData.getProductCarouselComponents().size() >= 3)
                productCarouselComponents.add(new ProductVerticalListData(homePageData.getProductCarouselComponents().get(2), bannerListComponents2));
        }

        // Only the first shop-the-look component is used: its title is copied, and each of its
        // slides is appended to the existing data list. getSlides() is not checked for null.
        if (homePageData.getCmsShopToLookSliderComponents() != null && homePageData.getCmsShopToLookSliderComponents().size() > 0) {
            cmsShopToLookSliderComponents.setTitle(homePageData.getCmsShopToLookSliderComponents().get(0).getTitle());
            for (HomePageResponse.ShopToLookItem item : homePageData.getCmsShopToLookSliderComponents().get(0).getSlides())
                cmsShopToLookSliderComponents.getDataList().add(new ShopTheLookData.ShopTheLookItemData(item));
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<CategoryHeaderPageData> getBannerListComponents() {
        return bannerListComponents;
    }

    public ArrayList<CategoryHeaderPageData> getBannerListComponents2() {
        return bannerListComponents2;
    }

    public ArrayList<SubCategoryListItemData> getCmsCategorySliders() {
        return cmsCategorySliders;
    }

    public ShopTheLookData getCmsShopToLookSliderComponents() {
        return cmsShopToLookSliderComponents;
    }

    public ArrayList<CategoryHeaderPageData> getCmsSliders() {
        return cmsSliders;
    }

    public ArrayList<ProductVerticalListData> getProductCarouselComponents() {
        return productCarouselComponents;
    }

    public String getTopStripeBandComponent() {
        return topStripeBandComponent;
    }

}
