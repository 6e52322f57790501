/*
 * Holds one style option for a product: code, name, product code, an rgb string, url and a
 * selected flag, each annotated with b_2 under its own field name and exposed only through
 * getters.
 */
package com.selroren.app.data;

import kk.b_2;

public class StyleDataItem {

	@b_2("code")
	private String code;

	@b_2("name")
	private String name;

	@b_2("productCode")
	private String productCode;

	@b_2("rgb")
	private String rgb;

	@b_2("selected")
	private boolean selected;

	@b_2("url")
	private String url;

	public String getCode(){
		return code;
	}

	public String getName(){
		return name;
	}

	public String getProductCode(){
		return productCode;
	}

	public String getRgb(){
		return rgb;
	}

	public String getUrl(){
		return url;
	}

	public boolean isSelected(){
		return selected;
	}
}
