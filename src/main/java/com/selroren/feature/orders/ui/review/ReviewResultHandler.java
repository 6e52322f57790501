/*
 * Turns review screen events into calls on a ReviewScreenViewModel through a single Kotlin
 * Function1 class. The kind set at construction picks the event: photo picker result, rating
 * change, comment text or photo removal.
 */
package com.selroren.feature.orders.ui.review;

import androidx.activity.result.ActivityResult;

import com.selroren.app.data.product.AddToPhotoCommentData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReviewResultHandler implements Function1 {
    public final ReviewScreenViewModel model;
    public final int kind;

    public ReviewResultHandler(ReviewScreenViewModel reviewScreenViewModel, int i) {
        this.kind = i;
        this.model = reviewScreenViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kinds 0 to 2 are matched and anything else removes a photo; case 1 unboxes a Float, so a
        // null rating throws, and every branch returns Unit.
        switch (this.kind) {
            case 0:
                ReviewScreenKt.onPhotoPickerResult(this.model, (ActivityResult) obj);
                return Unit.INSTANCE;
            case 1:
                ReviewScreenKt.updateRating(this.model, ((Float) obj).floatValue());
                return Unit.INSTANCE;
            case 2:
                ReviewScreenKt.updateComment(this.model, (String) obj);
                return Unit.INSTANCE;
            default:
                ReviewScreenKt.removePhoto(this.model, (AddToPhotoCommentData) obj);
                return Unit.INSTANCE;
        }
    }
}
