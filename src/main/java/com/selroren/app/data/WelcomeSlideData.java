/*
 * Holds one welcome slide: an image with a title and a message, set only by the constructor. The
 * constructor takes the title before the message, and there are no setters.
 */
package com.selroren.app.data;

import android.graphics.Bitmap;

public class WelcomeSlideData {

    private Bitmap slideImage;
    private String textMessage;
    private String textTitle;

    public WelcomeSlideData(Bitmap slideImage, String textTitle, String textMessage) {
        this.slideImage = slideImage;
        this.textTitle = textTitle;
        this.textMessage = textMessage;
    }

    public Bitmap getSlideImage() {
        return slideImage;
    }

    public String getTextMessage() {
        return textMessage;
    }

    public String getTextTitle() {
        return textTitle;
    }
}
