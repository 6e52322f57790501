/*
 * Gson-mapped response entry with a language tag and a list of content items, each pairing an
 * algorithm key with a title; deserialization fills the fields and the getters only read them.
 */
package com.selroren.app.data.persona;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PersonaclickProductsResponseItem{
	@SerializedName("content")
	private List<ContentItem> content;
	@SerializedName("lang")
	private String lang;

	public List<ContentItem> getContent(){
		return content;
	}

	public String getLang(){
		return lang;
	}

	public static class ContentItem{
		@SerializedName("algorithm_key")
		private String algorithmKey;
		@SerializedName("title")
		private String title;

		public String getAlgorithmKey(){
			return algorithmKey;
		}

		public String getTitle(){
			return title;
		}
	}
}
