/*
 * Immutable pair of a keyword text and its id, both set once in the constructor and read only
 * through getters.
 */
package com.selroren.app.data.search;

public class KeywordData {

    private String keyword;
    private String keywordId;

    public KeywordData(String keyword, String keywordId){
        this.keyword = keyword;
        this.keywordId = keywordId;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getKeywordId() {
        return keywordId;
    }
}
