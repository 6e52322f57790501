/*
 * Turns one notification from the template model into display fields: a type flag, an order number
 * taken from a link, body, subject, sent date and read state. A second constructor builds a bare
 * item that carries only an image flag and a type. getDateObject turns the stored date text into a
 * Date.
 */
package com.selroren.app.data.notification;

import com.selroren.app.data.content.CmsResponse;
import com.selroren.app.utils.CrashlyticsUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class NotificationData {

    // 1 for order notifications, 2 for all others
    public int notificationType;
    public String orderNumber;
    public String detail;
    public String title;
    public String date;
    public boolean isRead;
    /**
     * Set only by the second constructor or setImageType; the response constructor leaves it
     * false.
     */
    public boolean imageType;

    public NotificationData(com.selroren.app.di.template.model.NotificationResponse.Notification notification){
        notificationType = notification.getNotificationType().equals("ORDER") ? 1 : 2;

        // Scans the body parts for "a" tags and takes the last path segment of each href. With
        // several links the last one wins, and with none orderNumber stays null. For example
        // "/account/orders/123" gives "123".
        for(com.selroren.app.di.template.model.NotificationResponse.BodyContent content : notification.getBodyContent()){
            if(content.getTagThatBelongsToText().equals("a")){
                for(CmsResponse.Attributes attributes : content.getAttributes()){
                    if(attributes.getAttributeKey().equals("href")){
                        String[] stringArray = attributes.getAttributeValue().split("/");
                        orderNumber = stringArray[stringArray.length - 1];
                    }
                }
            }
        }

        detail = notification.getBody();
        title = notification.getSubject();
        date = notification.getSentDate();
        isRead = notification.isRead();
    }

    public NotificationData(boolean imageType, int notificationType) {
        this.imageType = imageType;
        this.notificationType = notificationType;
    }

    public String getDate() {
        return date;
    }

    public Date getDateObject(){
        DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        Date result = null;

        try{
            // The date text is read with the dd/MM/yyyy pattern; when parsing throws
            // ParseException, the exception is reported through CrashlyticsUtil and the current
            // time is returned instead of null.
            result = formatter.parse(date);
        }catch (ParseException e){
            CrashlyticsUtil.getInstance().setAppCrashError(e);
            result = new Date();
        }

        return result;
    }

    public String getDetail() {
        return detail;
    }

    public int getNotificationType() {
        return notificationType;
    }

    public String getTitle() {
        return title;
    }

    public boolean isImageType() {
        return imageType;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setImageType(boolean imageType) {
        this.imageType = imageType;
    }

    public void setNotificationType(int notificationType) {
        this.notificationType = notificationType;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
