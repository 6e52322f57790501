/*
 * Holds one welcome slide: a bitmap image, a title and a message, all set once in the constructor
 * with no setters and read through getters.
 */
package com.selroren.app.data.content;

import android.graphics.Bitmap;

public class WelcomeSlideData {

    private Bitmap slideImage;
    private String textTitle;
    private String textMessage;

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
