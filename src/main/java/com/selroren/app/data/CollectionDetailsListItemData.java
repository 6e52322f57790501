/*
 * Builds one collection list item from either plain strings or a home page Banner. For a Banner,
 * ComponentParser turns the content into components: text components fill the main title and
 * subtitle, and a button component supplies the button text and its action.
 */
package com.selroren.app.data;

import com.selroren.app.di.template.model.HomePageResponse;

import java.util.ArrayList;

import rt.ComponentParser;
import rt.ComponentItem;

import tq.BaseUrlProvider;

public class CollectionDetailsListItemData {
	private String mainTitle = "";
	private String subTitle = "";
	private String buttonTitle = "";
	private String imageUrl = "";
	private ComponentItem.ActionType actionType = ComponentItem.ActionType.NONE;
	private Object action;
	
	/**
	 * The actionName argument becomes the button title; the action stays null and the action type
	 * stays NONE.
	 */
	public CollectionDetailsListItemData(String mainTitle, String subTitle, String actionName, String imageUrl) {
		this.mainTitle = mainTitle;
		this.subTitle = subTitle;
		this.buttonTitle = actionName;
		this.imageUrl = imageUrl;
	}
	
	public CollectionDetailsListItemData(HomePageResponse.Banner bannerData) {
		
		imageUrl = BaseUrlProvider.getBaseUrl() + bannerData.getMediaContainer().getThumbnailURL();
		
		ArrayList<ComponentItem> items = ComponentParser.getInstance().parse(bannerData.getContent());
		
		// The first TEXT_VIEW fills mainTitle and the second fills subTitle; later ones are
		// ignored. If several TEXT_VIEW_BUTTON components appear, the last one sets the action and
		// the button title.
		for (ComponentItem component : items) {
			if (component.type == ComponentItem.ItemType.TEXT_VIEW) {
				// Relies on the "" defaults, so a first text that is itself empty leaves mainTitle
				// open for the next text.
				if (mainTitle.equals("")) {
					mainTitle = component.text;
				} else {
					if (subTitle.equals("")) subTitle = component.text;
				}
				
			} else if (component.type == ComponentItem.ItemType.TEXT_VIEW_BUTTON) {
				actionType = component.actionType;
				action = component.action;
				buttonTitle = component.text;
			}
		}
	}
	
	public Object getAction() {
		return action;
	}
	
	public ComponentItem.ActionType getActionType() {
		return actionType;
	}
	
	public String getButtonTitle() {
		return buttonTitle;
	}
	
	public String getImageUrl() {
		return imageUrl;
	}
	
	public String getMainTitle() {
		return mainTitle;
	}
	
	public String getSubTitle() {
		return subTitle;
	}
}
