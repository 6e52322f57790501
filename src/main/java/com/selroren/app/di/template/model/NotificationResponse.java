/*
 * Holds one page of notifications as plain data: the outer object carries pagination info, the
 * notification list and an untyped sorts list. Each Notification may carry a list of BodyContent
 * fragments, and each fragment holds text, a tag and CmsResponse attributes. Nothing in these
 * classes assigns a field, so every value comes from outside and reads as null, 0 or false until
 * then.
 */
package com.selroren.app.di.template.model;

import com.selroren.app.data.content.CmsResponse;

import java.util.ArrayList;
import java.util.List;

public class NotificationResponse {

    private Pagination pagination;
    private ArrayList<Notification> notifications;
    private ArrayList<Object> sorts;

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * object.
     */
    public ArrayList<Notification> getNotifications() {
        return notifications;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public ArrayList<Object> getSorts() {
        return sorts;
    }

    /**
     * Pagination, Notification and BodyContent are inner (non-static) classes, so creating one in
     * Java code needs an enclosing NotificationResponse instance.
     */
    public class Pagination {

        public int getCurrentPage() {
            return currentPage;
        }

        public int getPageSize() {
            return pageSize;
        }

        private int currentPage;
        private int pageSize;

    }

    public class Notification {

        public String getBody() {
            return body;
        }

        public ArrayList<BodyContent> getBodyContent() {
            return bodyContent;
        }

        public String getNotificationType() {
            return notificationType;
        }

        public String getSentDate() {
            return sentDate;
        }

        public String getSubject() {
            return subject;
        }

        public String getUid() {
            return uid;
        }

        public boolean isRead() {
            return isRead;
        }

        private String body;
        private ArrayList<BodyContent> bodyContent;
        private String notificationType;
        private String sentDate;
        private String subject;
        private String uid;
        private boolean isRead;
    }

    public class BodyContent {

        public List<CmsResponse.Attributes> getAttributes() {
            return attributes;
        }

        public String getOwnText() {
            return ownText;
        }

        public String getTagThatBelongsToText() {
            return tagThatBelongsToText;
        }

        private List<CmsResponse.Attributes> attributes;
        private String ownText;
        private String tagThatBelongsToText;
    }
}
