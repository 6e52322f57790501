/*
 * Immutable-looking holder for one product review: author, title, text, raw date string, score and
 * attached media, plus agreement and disagreement counts that start at zero and are changed only
 * through their setters. It is Serializable, so every field type it holds must also serialize when
 * it is written out.
 */
package com.selroren.app.data;

import com.selroren.app.di.template.model.ProductDetailsResponse;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductCommentData implements Serializable {

    private String commenterName;
    private String title;
    private String comment;
    private String date;
    private int score;
    private long agreementCount = 0;
    private long disagreementCount = 0;
    private ArrayList<ProductDetailsResponse.Review.Media> mediaArrayList;

    public ProductCommentData(String commenterName, String title, String comment, String date, int score, ArrayList<ProductDetailsResponse.Review.Media> mediaArrayList) {
        this.commenterName = commenterName;
        this.title = title;
        this.comment = comment;
        this.date = date;
        this.score = score;
        this.mediaArrayList = mediaArrayList;
    }

    public long getAgreementCount() {
        return agreementCount;
    }

    public String getComment() {
        return comment;
    }

    public String getCommenterName() {
        return commenterName;
    }

    /**
     * Reorders the raw date by fixed character positions: year from 0-4, month from 5-7, day from
     * 8-10, joined as day/month/year. The raw value must therefore start with a year-month-day
     * layout at least ten characters long, or substring throws StringIndexOutOfBoundsException,
     * and a null date throws NullPointerException.
     */
    public String getDate() {
        return this.date.substring(8, 10) + "/" + this.date.substring(5, 7) + "/" + this.date.substring(0, 4);
    }

    public long getDisagreementCount() {
        return disagreementCount;
    }

    public ArrayList<ProductDetailsResponse.Review.Media> getMediaArrayList() {
        return mediaArrayList;
    }

    public int getScore() {
        return score;
    }

    public String getTitle() {
        return title;
    }

    public void setAgreementCount(long agreementCount) {
        this.agreementCount = agreementCount;
    }

    public void setDisagreementCount(long disagreementCount) {
        this.disagreementCount = disagreementCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
