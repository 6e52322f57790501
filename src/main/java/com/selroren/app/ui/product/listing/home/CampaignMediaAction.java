/*
 * Defers a campaign media click until invoked: the media item and Context are captured at
 * construction and passed to one of two click routines when the no-argument function runs.
 */
package com.selroren.app.ui.product.listing.home;

import android.content.Context;

import com.selroren.core.data.model.search.SearchProductResponse;

import kotlin.jvm.functions.Function0;

public final class CampaignMediaAction implements Function0 {
    public final int id;
    public final SearchProductResponse.CampaignMedia media;
    public final Context context;

    public CampaignMediaAction(SearchProductResponse.CampaignMedia campaignMedia, Context context, int i) {
        this.id = i;
        this.media = campaignMedia;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // An id of 0 selects the first routine; any other value selects the second.
        switch (this.id) {
            case 0:
                return ProductListingScreenKt.onCampaignMediaClick0(this.media, this.context);
            default:
                return ProductListingScreenKt.onCampaignMediaClick1(this.media, this.context);
        }
    }
}
