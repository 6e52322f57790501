/*
 * Pairs a keyword with its id string. Both are set once in the constructor and only read after
 * that.
 */
package com.selroren.app.data;

public class KeywordData {
	private String keyword;
	private String keywordId;

	public KeywordData(String keyword, String keywordId) {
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
