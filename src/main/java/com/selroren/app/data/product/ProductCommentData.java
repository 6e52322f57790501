/*
 * Holds one product review for display: reviewer name, title, text, raw date string, integer score
 * and attached review media, all set through the constructor. Agreement and disagreement counts
 * start at zero and are filled in afterwards through their setters, and the title can be replaced
 * later.
 */
package com.selroren.app.data.product;

import com.selroren.core.data.model.ProductDetailsResponse;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductCommentData implements Serializable {
    private String commenterName;
    private String title;
    private String comment;
    private String date;
    private long agreementCount = 0;
    private long disagreementCount = 0;
    private int score;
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

    public String getDate() {
        // Reorders the raw date by character position (chars 8-9, then 5-6, then 0-3), so a string
        // shaped YYYY-MM-DD... becomes DD/MM/YYYY. A string shorter than 10 characters throws
        // StringIndexOutOfBoundsException, and a null date throws NullPointerException.
        return date.substring(8, 10) + "/" + date.substring(5, 7) + "/" + date.substring(0, 4);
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
