package com.selroren.feature.orders.ui.review;

import androidx.activity.result.ActivityResult;

import com.selroren.app.data.product.AddToPhotoCommentData;

import kotlin.jvm.functions.Function1;

/**
 * Wraps one of four view model callbacks chosen by kind. The argument's runtime type must match
 * that callback.
 */
public final class ReviewResultHandler implements Function1 {
    public final ReviewScreenViewModel model;
    public final int kind;

    public ReviewResultHandler(ReviewScreenViewModel reviewScreenViewModel, int i) {
        this.kind = i;
        this.model = reviewScreenViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ReviewScreenKt.onActivityResult(this.model, (ActivityResult) obj);
            case 1:
                return ReviewScreenKt.onRatingChanged(this.model, ((Float) obj).floatValue());
            case 2:
                return ReviewScreenKt.onTextChanged(this.model, (String) obj);
            // Any kind above 2 lands here and casts its argument to AddToPhotoCommentData.
            default:
                return ReviewScreenKt.onAddToPhotoComment(this.model, (AddToPhotoCommentData) obj);
        }
    }
}
