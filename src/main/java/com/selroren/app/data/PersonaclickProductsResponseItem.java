/*
 * Maps a JSON response item holding a language tag and a list of content entries, each with an
 * algorithm key and title, through JsonField annotations; only getters are declared.
 */
package com.selroren.app.data;

import java.util.List;

import kk.JsonField;

public class PersonaclickProductsResponseItem {

    @JsonField("content")
    private List<ContentItem> content;

    @JsonField("lang")
    private String lang;

    public List<ContentItem> getContent() {
        return content;
    }

    public String getLang() {
        return lang;
    }

    public static class ContentItem {

        @JsonField("algorithm_key")
        private String algorithmKey;

        @JsonField("title")
        private String title;

        public String getAlgorithmKey() {
            return algorithmKey;
        }

        public String getTitle() {
            return title;
        }
    }
}
