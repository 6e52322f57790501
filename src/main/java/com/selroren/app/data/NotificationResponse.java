/*
 * Describes a paged list of notifications. It has the items, pagination with the current page and
 * page size, and sorts as untyped objects. Each item carries a body, a subject, a sent date, a
 * type string, a uid, a read flag and bodyContent entries. Each entry has a tag name, its own text
 * and key/value attributes. The nested classes are inner (non-static), so creating one with new
 * needs an enclosing NotificationResponse instance. Every class here offers getters only.
 */
package com.selroren.app.data;

import java.util.List;

import kk.b_2;

public class NotificationResponse {

    @b_2("notifications")
    private List<NotificationsItem> notifications;
    @b_2("pagination")
    private Pagination pagination;
    /**
     * Elements are typed as Object, so callers must cast them to use them.
     */
    @b_2("sorts")
    private List<Object> sorts;

    public List<NotificationsItem> getNotifications() {
        return notifications;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public List<Object> getSorts() {
        return sorts;
    }

    /**
     * Describes one piece of body content: the tag its text belongs to, the text itself and that
     * tag's attributes.
     */
    public class BodyContentItem {

        @b_2("attributes")
        private List<AttributesItem> attributes;
        @b_2("ownText")
        private String ownText;
        @b_2("tagThatBelongsToText")
        private String tagThatBelongsToText;

        public List<AttributesItem> getAttributes() {
            return attributes;
        }

        public String getOwnText() {
            return ownText;
        }

        public String getTagThatBelongsToText() {
            return tagThatBelongsToText;
        }
    }

    /**
     * Both values are ints, so they are never null and are 0 unless assigned.
     */
    public class Pagination {
        @b_2("currentPage")
        private int currentPage;
        @b_2("pageSize")
        private int pageSize;

        public int getCurrentPage() {
            return currentPage;
        }

        public int getPageSize() {
            return pageSize;
        }
    }

    public class NotificationsItem {
        @b_2("body")
        private String body;
        @b_2("bodyContent")
        private List<BodyContentItem> bodyContent;
        /**
         * Primitive, so it is false unless assigned; it is read through isIsRead.
         */
        @b_2("isRead")
        private boolean isRead;
        @b_2("notificationType")
        private String notificationType;
        @b_2("sentDate")
        private String sentDate;
        @b_2("subject")
        private String subject;
        @b_2("uid")
        private String uid;

        public String getBody() {
            return body;
        }

        public List<BodyContentItem> getBodyContent() {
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

        public boolean isIsRead() {
            return isRead;
        }
    }

    /**
     * Holds one attribute as a key string and a value string.
     */
    public class AttributesItem {

        @b_2("attributeKey")
        private String attributeKey;
        @b_2("attributeValue")
        private String attributeValue;

        public String getAttributeKey() {
            return attributeKey;
        }

        public String getAttributeValue() {
            return attributeValue;
        }
    }
}
