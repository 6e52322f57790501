/*
 * Gson model for a paged notification list: the root holds the notification items, pagination info
 * and an untyped sorts list. Each item carries body text, subject, type, sent date, read flag, uid
 * and a list of body parts, and each body part names its HTML tag, its own text and key/value
 * attributes. Every field is filled only by Gson from the JSON key named in its annotation and has
 * no setter.
 */
package com.selroren.app.data.notification;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationResponse{

	@SerializedName("notifications")
	private List<NotificationsItem> notifications;

	@SerializedName("pagination")
	private Pagination pagination;

	@SerializedName("sorts")
	private List<Object> sorts;

	public List<NotificationsItem> getNotifications(){
		return notifications;
	}

	public Pagination getPagination(){
		return pagination;
	}

	public List<Object> getSorts(){
		return sorts;
	}

	/**
	 * Page index and page size of this response as sent in the JSON.
	 */
	public class Pagination{

		@SerializedName("currentPage")
		private int currentPage;

		@SerializedName("pageSize")
		private int pageSize;

		public int getCurrentPage(){
			return currentPage;
		}

		public int getPageSize(){
			return pageSize;
		}
	}

	public class NotificationsItem{

		@SerializedName("body")
		private String body;

		@SerializedName("bodyContent")
		private List<BodyContentItem> bodyContent;

		/**
		 * Exposed through isIsRead; a missing key leaves it false.
		 */
		@SerializedName("isRead")
		private boolean isRead;

		@SerializedName("notificationType")
		private String notificationType;

		@SerializedName("sentDate")
		private String sentDate;

		@SerializedName("subject")
		private String subject;

		@SerializedName("uid")
		private String uid;

		public String getBody(){
			return body;
		}

		public List<BodyContentItem> getBodyContent(){
			return bodyContent;
		}

		public String getNotificationType(){
			return notificationType;
		}

		public String getSentDate(){
			return sentDate;
		}

		public String getSubject(){
			return subject;
		}

		public String getUid(){
			return uid;
		}

		public boolean isIsRead() {
			return isRead;
		}
	}

	/**
	 * One parsed piece of the body: the tag it sits in, its text, and the attributes of that tag.
	 */
	public class BodyContentItem{

		@SerializedName("attributes")
		private List<AttributesItem> attributes;

		@SerializedName("ownText")
		private String ownText;

		@SerializedName("tagThatBelongsToText")
		private String tagThatBelongsToText;

		public List<AttributesItem> getAttributes(){
			return attributes;
		}

		public String getOwnText(){
			return ownText;
		}

		public String getTagThatBelongsToText(){
			return tagThatBelongsToText;
		}
	}

	public class AttributesItem{

		@SerializedName("attributeKey")
		private String attributeKey;

		@SerializedName("attributeValue")
		private String attributeValue;

		public String getAttributeKey(){
			return attributeKey;
		}

		public String getAttributeValue(){
			return attributeValue;
		}
	}
}
