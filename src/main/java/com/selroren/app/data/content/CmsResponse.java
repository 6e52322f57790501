/*
 * Gson-mapped CMS content: a list of named paragraphs, each holding content entries that pair a
 * piece of text with a tag name and a list of key and value attributes. The inner classes are
 * non-static, so each instance is tied to an enclosing CmsResponse.
 */
package com.selroren.app.data.content;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CmsResponse {

    /**
     * Public as well as exposed through getCmsParagraph, so callers can also replace the list
     * directly.
     */
    @SerializedName("cmsParagraph")
    public ArrayList<CmsParagraph> cmsParagraph;


    public class Attributes {

        @SerializedName("attributeKey")
        private String attributeKey;

        @SerializedName("attributeValue")
        private String attributeValue;

        public String getAttributeKey() {
            return attributeKey;
        }

        public String getAttributeValue() {
            return attributeValue;
        }
    }

    public class Content {

        @SerializedName("attributes")
        private ArrayList<Attributes> attributes;

        @SerializedName("ownText")
        private String ownText;

        @SerializedName("tagThatBelongsToText")
        private String tagThatBelongsToText;

        public ArrayList<Attributes> getAttributes() {
            return attributes;
        }

        public String getOwnText() {
            return ownText;
        }

        public String getTagThatBelongsToText() {
            return tagThatBelongsToText;
        }

        /**
         * Setters let text and tag be rewritten after parsing; attributes have no setter.
         */
        public void setOwnText(String ownText) {
            this.ownText = ownText;
        }

        public void setTagThatBelongsToText(String tagThatBelongsToText) {
            this.tagThatBelongsToText = tagThatBelongsToText;
        }
    }

    /**
     * Groups content entries under a name; both stay null when the JSON omits them.
     */
    public class CmsParagraph {

        @SerializedName("content")

        private ArrayList<Content> content;

        @SerializedName("name")
        private String name;

        public ArrayList<Content> getContent() {
            return content;
        }

        public String getName() {
            return name;
        }

    }

    public ArrayList<CmsParagraph> getCmsParagraph() {
        return cmsParagraph;
    }
}
