/*
 * Converts guide responses into UI models: mapToGuideUIData flattens a DrasaNoResponse,
 * mapCategories builds a GuideCategoriesUIModel, and mapToGuideMinMaxChestSize copies the min and
 * max chest sizes. Every mapper re-reads getResult for each field and fills in defaults when the
 * result is missing instead of failing. The three private helpers each build one
 * GuideUIData.Option from one list element. They differ in the source type they read and in
 * whether they check that element for null.
 */
package com.selroren.app.data.use_case;

import av.p_2;
import av.t_2;

import com.selroren.app.data.CategoryImage;
import com.selroren.app.data.CategoryListItem;
import com.selroren.app.data.GuideCategoriesResponse;
import com.selroren.app.data.GuideMinMaxChestSizeResponse;
import com.selroren.app.data.DrasaNoResponse;
import com.selroren.app.data.HeaderImageResponsive;
import com.selroren.app.data.Image;
import com.selroren.app.data.OptionsItemGuide;
import com.selroren.app.data.Result;
import com.selroren.app.data.ResultItem;
import com.selroren.app.data.TextList;
import com.selroren.app.data.Tutorial;
import com.selroren.app.data.ui.guide.ChestAndBustSizesRanges;
import com.selroren.app.data.ui.guide.GuideCategoriesUIModel;
import com.selroren.app.data.ui.guide.GuideMinMaxChestSizeUIModel;
import com.selroren.app.data.ui.guide.GuideUIData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import nv.l_2;

public final class GuideMapperKt {
    /**
     * Missing pieces are filled in rather than rejected. code becomes "", but the other string
     * fields go through String.valueOf, so an absent value becomes the text "null". Lists become
     * empty, sizes become 0.0F, and TextList strings stay null.
     */
    public static final GuideUIData mapToGuideUIData(DrasaNoResponse guideResponse) {
        l_2.g(guideResponse, "response");
        Result result = guideResponse.getResult();
        String code = result != null ? result.getCode() : null;
        // code is the only string that defaults to an empty string, so a result with no code
        // yields "".
        if (code == null) {
            code = "";
        }
        Result result2 = guideResponse.getResult();
        HeaderImageResponsive headerImageResponsive;
        // String.valueOf on a null String reference returns the text "null", so the UI gets that
        // text, not null, when the header image or its URL is missing.
        String url = String.valueOf(
                (result2 == null || (headerImageResponsive = result2.getHeaderImageResponsive()) == null) ? null : headerImageResponsive.getUrl());
        Result result3 = guideResponse.getResult();
        String name = String.valueOf(result3 != null ? result3.getName() : null);
        Result result4 = guideResponse.getResult();
        String plpHeaderTitle = String.valueOf(result4 != null ? result4.getPlpHeaderTitle() : null);
        Result result5 = guideResponse.getResult();
        Tutorial tutorialVideo;
        // The four tutorial URLs follow the same pattern, each reading its own Tutorial field and
        // becoming "null" when that field is absent.
        String url2 = String.valueOf(
                (result5 == null || (tutorialVideo = result5.getTutorialVideo()) == null) ? null : tutorialVideo.getUrl());
        Result result6 = guideResponse.getResult();
        Tutorial tutorialVideo2;
        String url3 = String.valueOf(
                (result6 == null || (tutorialVideo2 = result6.getTutorialVideo2()) == null) ? null : tutorialVideo2.getUrl());
        Result result7 = guideResponse.getResult();
        Tutorial tutorialVideoImage;
        String url4 = String.valueOf(
                (result7 == null || (tutorialVideoImage = result7.getTutorialVideoImage()) == null) ? null : tutorialVideoImage.getUrl());
        Result result8 = guideResponse.getResult();
        Tutorial tutorialVideoImage2;
        String url5 = String.valueOf(
                (result8 == null || (tutorialVideoImage2 = result8.getTutorialVideoImage2()) == null) ? null : tutorialVideoImage2.getUrl());
        Result result9 = guideResponse.getResult();
        Iterable options;
        List optionList;
        // With no result or no options, the list is a new empty ArrayList rather than null.
        if (result9 != null && (options = result9.getOptions()) != null) {
            // The collection is presized from p_2.E on the options and 10. Each element goes
            // through mapFirstOptions, which calls getCode directly, so elements must not be null.
            Collection collection = new ArrayList(p_2.E(options, 10));
            for (OptionsItemGuide option : (Iterable<OptionsItemGuide>) options) {
                collection.add(mapFirstOptions(option));
            }
            optionList = t_2.s0(collection);
        } else {
            optionList = new ArrayList();
        }
        Result result10 = guideResponse.getResult();
        Iterable categoryList;
        List categoryOptionList;
        // Same shape as the options branch. Here elements go through mapCategoryOptions, which
        // also reads each element without a null check.
        if (result10 != null && (categoryList = result10.getCategoryList()) != null) {
            Collection collection = new ArrayList(p_2.E(categoryList, 10));
            for (CategoryListItem category : (Iterable<CategoryListItem>) categoryList) {
                collection.add(mapCategoryOptions(category));
            }
            categoryOptionList = t_2.s0(collection);
        } else {
            categoryOptionList = new ArrayList();
        }
        Result result11 = guideResponse.getResult();
        // A missing result gives 0.0F for all four bounds, so every range runs from zero to zero.
        float maxChestSize = result11 != null ? result11.getMaxChestSize() : 0.0F;
        Result result12 = guideResponse.getResult();
        float minChestSize = result12 != null ? result12.getMinChestSize() : 0.0F;
        Result result13 = guideResponse.getResult();
        float maxUnderbustSize = result13 != null ? result13.getMaxUnderbustSize() : 0.0F;
        Result result14 = guideResponse.getResult();
        float minUnderbustSize = result14 != null ? result14.getMinUnderbustSize() : 0.0F;
        // Arguments go max before min, for chest and then for underbust.
        ChestAndBustSizesRanges chestAndBustSizesRanges = new ChestAndBustSizesRanges(
                maxChestSize, minChestSize, maxUnderbustSize, minUnderbustSize);
        Result result15 = guideResponse.getResult();
        // Each of the five TextList strings re-reads the result and its TextList, and stays null
        // if either one is missing.
        TextList textList = result15 != null ? result15.getTextList() : null;
        String baseCategoryOtherTitle = textList != null ? textList.getBaseCategoryOtherTitle() : null;
        Result result16 = guideResponse.getResult();
        TextList textList2 = result16 != null ? result16.getTextList() : null;
        String baseCategoryOtherDescription = textList2 != null ? textList2.getBaseCategoryOtherDescription() : null;
        Result result17 = guideResponse.getResult();
        TextList textList3 = result17 != null ? result17.getTextList() : null;
        String baseCategoryTitle = textList3 != null ? textList3.getBaseCategoryTitle() : null;
        Result result18 = guideResponse.getResult();
        TextList textList4 = result18 != null ? result18.getTextList() : null;
        String styleDescription = textList4 != null ? textList4.getStyleDescription() : null;
        Result result19 = guideResponse.getResult();
        TextList textList5 = result19 != null ? result19.getTextList() : null;
        String effectDescription = textList5 != null ? textList5.getEffectDescription() : null;
        // Slots not filled from the response are passed null.
        return new GuideUIData(code, url, name, plpHeaderTitle, url2, url3, url4, url5, optionList, categoryOptionList, null, chestAndBustSizesRanges, null, null, null, null, null, null, null, baseCategoryOtherTitle, baseCategoryOtherDescription, baseCategoryTitle, styleDescription, effectDescription, null, null, 50852864, null);
    }

    /**
     * Unlike mapToGuideUIData, a missing result or category list leaves the list null rather than
     * empty, and query may be null.
     */
    public static final GuideCategoriesUIModel mapCategories(GuideCategoriesResponse response) {
        l_2.g(response, "data");
        ResultItem result = response.getResult();
        String query = result != null ? result.getQuery() : null;
        ResultItem result2 = response.getResult();
        List categoryList = result2 != null ? result2.getCategoryList() : null;
        List<GuideUIData.Option> list;
        if (categoryList == null) {
            list = null;
        } else {
            // Every element, null or not, goes through mapCategoriesOptions, which tolerates a
            // null element.
            list = new ArrayList<>(p_2.E(categoryList, 10));
            Iterator iterator = categoryList.iterator();
            while (iterator.hasNext()) {
                list.add(mapCategoriesOptions((CategoryListItem) iterator.next()));
            }
        }
        return new GuideCategoriesUIModel(query, list);
    }

    /**
     * A null category gives code, image URL and name as the text "null", and null for description
     * and inactive text.
     */
    private static final GuideUIData.Option mapCategoriesOptions(CategoryListItem category) {
        String code = String.valueOf(category != null ? category.getCode() : null);
        CategoryImage categoryImage = category != null ? category.getCategoryImage() : null;
        return new GuideUIData.Option(code, String.valueOf(categoryImage != null ? categoryImage.getUrl() : null), String.valueOf(category != null ? category.getName() : null), null, category != null ? category.getDescription() : null, category != null ? category.getGuideInactiveText() : null, 8, null);
    }

    /**
     * Expects a non-null element. description and guideInactiveText pass through as they are,
     * possibly null, while code, image URL and name become strings, "null" when missing.
     */
    private static final GuideUIData.Option mapCategoryOptions(CategoryListItem toOptions) {
        String valueOf = String.valueOf(toOptions.getCode());
        CategoryImage categoryImage = toOptions.getCategoryImage();
        String valueOf2 = String.valueOf(categoryImage == null ? null : categoryImage.getUrl());
        String validName = String.valueOf(toOptions.getName());
        String description = toOptions.getDescription();
        return new GuideUIData.Option(valueOf, valueOf2, validName, null, description, toOptions.getGuideInactiveText(), 8, null);
    }

    /**
     * Fills only code, image URL and label, leaving the other slots null; the image URL is "null"
     * when there is no image.
     */
    private static final GuideUIData.Option mapFirstOptions(OptionsItemGuide optionsItemGuide) {
        String valueOf = String.valueOf(optionsItemGuide.getCode());
        Image image2 = optionsItemGuide.getImage();
        return new GuideUIData.Option(valueOf, String.valueOf(image2 == null ? null : image2.getUrl()), String.valueOf(optionsItemGuide.getLabel()), null, null, null, 40, null);
    }

    /**
     * A null response gives a model with null min and max. Otherwise both values come from
     * getResult, which is read twice, and either one is null when that result is null.
     */
    public static final GuideMinMaxChestSizeUIModel mapToGuideMinMaxChestSize(GuideMinMaxChestSizeResponse guideMinMaxChestSizeResponse) {
        GuideMinMaxChestSizeResponse.MinMaxChestSize minResult = guideMinMaxChestSizeResponse == null ? null : guideMinMaxChestSizeResponse.getResult();
        GuideMinMaxChestSizeResponse.MinMaxChestSize maxResult = guideMinMaxChestSizeResponse == null ? null : guideMinMaxChestSizeResponse.getResult();
        return new GuideMinMaxChestSizeUIModel(minResult == null ? null : minResult.getMin(), maxResult == null ? null : maxResult.getMax());
    }
}
