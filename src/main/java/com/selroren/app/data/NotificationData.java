/*
 * Flattens a NotificationResponse.Notification into display fields: a numeric type, the body as
 * detail, the subject as title, the sent date string, the read flag and an order number taken from
 * a link. A second constructor sets only the image flag and type. getDateObject parses the stored
 * date string again on every call.
 */
package com.selroren.app.data;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import reporting.ErrorReporter;

import content.BannerContent;

public class NotificationData {
    public String detail;
    public String title;
    public String date;
    public int notificationType;
    public boolean imageType;
    /**
     * There is no getter for isRead, so it is read through this public field.
     */
    public boolean isRead;
    /**
     * Stays null when no body content holds an "a" tag with an href attribute.
     */
    public String orderNumber;

    /**
     * Expects day/month/four-digit-year text. If parsing fails, the error is reported and logged
     * and the current time is returned instead.
     */
    public Date getDateObject() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Date date = null;
        try {
            date = sdf.parse(this.date);
        } catch (ParseException e) {
            ErrorReporter.getInstance().report();
            ErrorReporter.logger.log(e);
            date = new Date();
        }
        return date;
    }

    public NotificationData(com.selroren.app.di.template.model.NotificationResponse.Notification notification) {
        // "ORDER" maps to 1 and any other type maps to 2. A null type throws NullPointerException.
        this.notificationType = notification.getNotificationType().equals("ORDER") ? 1 : 2;

        // The order number is the last path segment of the link's href
        for (com.selroren.app.di.template.model.NotificationResponse.BodyContent bodyContentObj : notification.getBodyContent()) {
            if (bodyContentObj.getTagThatBelongsToText().equals("a")) {

                for (BannerContent.Attribute attributObj : bodyContentObj.getAttributes()) {
                    if (attributObj.getKey().equals("href")) {
                        // Keeps the text after the last '/', and each later href overwrites the
                        // earlier one, so the last href wins. For example, "/orders/123" gives
                        // "123". Because split drops trailing empty strings, "/orders/123/" also
                        // gives "123".
                        orderNumber = attributObj.getValue().split("/")[attributObj.getValue().split("/").length - 1];
                    }
                }
            }
        }

        this.detail = notification.getBody();
        this.title = notification.getSubject();
        this.date = notification.getSentDate();
        this.isRead = notification.isRead();
    }

    /**
     * Leaves detail, title, date and orderNumber null and isRead false.
     */
    public NotificationData(boolean imageType, int topicType) {
        this.imageType = imageType;
        this.notificationType = topicType;
    }

    /**
     * @return the date
     */
    public String getDate() {
        return date;
    }

    /**
     * @return the detail
     */
    public String getDetail() {
        return detail;
    }

    /**
     * @return the notificationType
     */
    public int getNotificationType() {
        return notificationType;
    }

    /**
     * @return the title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @return the imageType
     */
    public boolean isImageType() {
        return imageType;
    }

    /**
     * @param date the date to set
     */
    public void setDate(String date) {
        this.date = date;
    }

    /**
     * @param detail the detail to set
     */
    public void setDetail(String detail) {
        this.detail = detail;
    }

    /**
     * @param imageType the imageType to set
     */
    public void setImageType(boolean imageType) {
        this.imageType = imageType;
    }

    /**
     * @param topicType the notificationType to set
     */
    public void setNotificationType(int topicType) {
        this.notificationType = topicType;
    }

    /**
     * @param title the title to set
     */
    public void setTitle(String title) {
        this.title = title;
    }
}
