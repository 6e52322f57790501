/*
 * Gson binds a recommendation block's html, numeric id, recommendId, title and list of
 * RecommendsItem entries by their JSON key names. setRecommendId is the only mutator, so
 * recommendId alone can be replaced after parsing; a missing id reads as 0.
 */
package com.selroren.core.data.model.persona;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class RecommendResponse
{

	@SerializedName("html")
	private String html;

	@SerializedName("id")
	private int id;

	@SerializedName("recommendId")
	private String recommendId;

	@SerializedName("recommends")
	private List<RecommendsItem> recommends;

	@SerializedName("title")
	private String title;

	public String getHtml() {
		return html;
	}

	public int getId() {
		return id;
	}

	public String getRecommendId() {
		return recommendId;
	}

	public List<RecommendsItem> getRecommends() {
		return recommends;
	}

	public String getTitle() {
		return title;
	}

	public void setRecommendId(String recommendId) {
		this.recommendId = recommendId;
	}
}
