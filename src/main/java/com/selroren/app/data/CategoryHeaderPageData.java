/*
 * Builds the view model for a category header banner from one of three sources: plain strings, a
 * BannerData or a home page Banner. The BannerData and Banner constructors both fill
 * mainBannerData and imageUrl, and both turn relative media paths into full URLs with the base
 * URL. The Banner constructor also runs the banner content through ComponentParser to fill the
 * title slots and the button action, then scans the content attributes for the page name and link.
 * getMediaContainerToLink picks the media link for both constructors, and
 * getKeyAndValueSearchToResult matches content attributes by key.
 */
package com.selroren.app.data;

import ah.ValueUtils;

import com.selroren.app.di.template.model.HomePageResponse;

import java.util.ArrayList;

import pt.DeviceUtils;

import rt.BannerContent;
import rt.ComponentItem;
import rt.ComponentParser;

import tq.BaseUrlProvider;

public class CategoryHeaderPageData {
	private String imageUrl;
	/**
	 * Public, and set only by the BannerData and Banner constructors; the five-argument
	 * constructor leaves it null.
	 */
	public MainBannerData mainBannerData;
	/**
	 * Text fields start as empty strings, so their getters return "" rather than null when no
	 * constructor sets them.
	 */
	private String categoryName = "";
	private String categoryNamePage = "";
	private String percent = "";
	private String additional = "";
	private String content = "";
	private String otherText = "";
	private String buttonName = "";
	/**
	 * Stays NONE, with a null action, unless the Banner content holds a TEXT_VIEW_BUTTON
	 * component.
	 */
	private ComponentItem.ActionType actionType = ComponentItem.ActionType.NONE;
	private Object action;
	private String categoryLink = "";

	/**
	 * Stores the given strings as they are; mainBannerData, categoryNamePage, buttonName and the
	 * action keep their defaults.
	 */
	public CategoryHeaderPageData(String categoryName, String imageUrl, String percent, String additional, String content) {
		this.imageUrl = imageUrl;
		this.categoryName = categoryName;
		this.percent = percent;
		this.additional = additional;
		this.content = content;
	}

	/**
	 * Copies each BannerData text only when it is non-empty, leaving it null otherwise, and passes
	 * the big title through DeviceUtils.formatText before everything is wrapped in mainBannerData.
	 */
	public CategoryHeaderPageData(BannerData bannerData) {

		String bannerType = null;
		if (ValueUtils.isNotEmpty(bannerData.getBannerType())) bannerType = bannerData.getBannerType();

		String bigTitle = null;
		if (ValueUtils.isNotEmpty(bannerData.getBigTitle())) bigTitle = DeviceUtils.formatText(bannerData.getBigTitle());

		String smallTitle = null;
		if (ValueUtils.isNotEmpty(bannerData.getSmallTitle())) smallTitle = bannerData.getSmallTitle();

		String informationTitle = null;
		if (ValueUtils.isNotEmpty(bannerData.getInformationTitle())) informationTitle = bannerData.getInformationTitle();

		String url = null;
		if (ValueUtils.isNotEmpty(bannerData.getUrl())) url = bannerData.getUrl();

		if (bannerData.getMediaContainer() != null && ValueUtils.isNotEmpty(bannerData.getMediaContainer().getMobileUrl())) {
			String mobileUrl = bannerData.getMediaContainer().getMobileUrl();
			String responseUrl;
			if (mobileUrl.contains("http://") || mobileUrl.contains("https://") || mobileUrl.contains("www.")) {
				responseUrl = bannerData.getMediaContainer().getMobileUrl();
			} else {
				responseUrl = BaseUrlProvider.getBaseUrl() + bannerData.getMediaContainer().getMobileUrl();
			}
			imageUrl = responseUrl;
		}
		String mediaType = null;
		String link = null;
		if (bannerData.getMediaContainer() != null) {
			if (bannerData.getMediaContainer().getMediaType() != null) {
				mediaType = bannerData.getMediaContainer().getMediaType();
			}
			// Runs whenever a media container exists, even with no media type, so link becomes ""
			// when the container has no usable URL.
			link = getMediaContainerToLink(bannerData.getMediaContainer());
		}

		String buttonTitle = null;
		if (ValueUtils.isNotEmpty(bannerData.getButtonTitle())) buttonTitle = bannerData.getButtonTitle();

		// The fifth argument is null here, while the Banner constructor passes the bnr-header
		// value in that slot.
		mainBannerData = new MainBannerData(bannerType, url, bigTitle, smallTitle, null, informationTitle, mediaType, link, buttonTitle);
	}

	/**
	 * Reads the banner content three times: by attribute key to fill mainBannerData, through
	 * ComponentParser to fill the title slots and button, and once more for the linkname and href
	 * attributes.
	 */
	public CategoryHeaderPageData(HomePageResponse.Banner banner) {


		String url = null;
		String bnrTitle = null;
		String bnrDesc = null;
		String bnrHeader = null;
		String bnrInfo = null;

		if (ValueUtils.isListNotEmpty(banner.getContent())) {
			for (BannerContent.ContentItem contentItem : banner.getContent()) {

				// Keys are checked in a fixed order (href, bnr-title, bnr-desc, bnr-header,
				// bnr-info). The first match stops the scan of that content item's attributes, so
				// each item yields at most one value, and a later content item overwrites an
				// earlier one for the same key.
				if (ValueUtils.isListNotEmpty(contentItem.getAttributes())) {
					for (BannerContent.Attribute attribute : contentItem.getAttributes()) {

						if (getKeyAndValueSearchToResult(contentItem, attribute, "href") != null) {
							url = getKeyAndValueSearchToResult(contentItem, attribute, "href");
							break;
						}

						if (getKeyAndValueSearchToResult(contentItem, attribute, "bnr-title") != null) {
							bnrTitle = getKeyAndValueSearchToResult(contentItem, attribute, "bnr-title");
							bnrTitle = DeviceUtils.formatText(bnrTitle);
							break;
						}
						if (getKeyAndValueSearchToResult(contentItem, attribute, "bnr-desc") != null) {
							bnrDesc = getKeyAndValueSearchToResult(contentItem, attribute, "bnr-desc");
							break;
						}
						if (getKeyAndValueSearchToResult(contentItem, attribute, "bnr-header") != null) {
							bnrHeader = getKeyAndValueSearchToResult(contentItem, attribute, "bnr-header");
							break;
						}
						if (getKeyAndValueSearchToResult(contentItem, attribute, "bnr-info") != null) {
							bnrInfo = getKeyAndValueSearchToResult(contentItem, attribute, "bnr-info");
							break;
						}
					}
				}
			}
		}

		String mediaType = null;
		String link = null;
		if (banner.getMediaContainer() != null) {
			if (banner.getMediaContainer().getMediaType() != null) {
				mediaType = banner.getMediaContainer().getMediaType();
			}
			link = getMediaContainerToLink(banner.getMediaContainer());
		}

		mainBannerData = new MainBannerData("", url, bnrTitle, bnrDesc, bnrHeader, bnrInfo, mediaType, link, "");

		// The mobile URL takes priority. A VIDEO container without one gets "video:" in front of
		// its absolute or base-prefixed video URL. With neither, imageUrl stays null.
		if (banner.getMediaContainer() != null) {
			if (ValueUtils.isNotEmpty(banner.getMediaContainer().getMobileUrl())) {
				if (banner.getMediaContainer().getMobileUrl().contains("http://") || banner.getMediaContainer().getMobileUrl().contains("https://") || banner.getMediaContainer().getMobileUrl().contains("www.")) {
					imageUrl = banner.getMediaContainer().getMobileUrl();
				} else {
					imageUrl = BaseUrlProvider.getBaseUrl() + banner.getMediaContainer().getMobileUrl();
				}
			} else if (ValueUtils.isNotEmpty(banner.getMediaContainer().getMediaType()) && banner.getMediaContainer().getMediaType().equalsIgnoreCase("VIDEO")) {
				if (banner.getMediaContainer().getVideoUrl().contains("http://") || banner.getMediaContainer().getVideoUrl().contains("https://") || banner.getMediaContainer().getVideoUrl().contains("www.")) {
					imageUrl = "video:" + banner.getMediaContainer().getVideoUrl();
				} else {
					imageUrl = "video:" + BaseUrlProvider.getBaseUrl() + banner.getMediaContainer().getVideoUrl();
				}
			}
		}

		// TEXT_VIEW texts are collected in order. If several TEXT_VIEW_BUTTON components appear,
		// the last one sets the action, action type and button name.
		ArrayList<ComponentItem> items = ComponentParser.getInstance().parse(banner.getContent());
		ArrayList<String> titleItems = new ArrayList<>();

		for (ComponentItem component : items) {
			if (component.type == ComponentItem.ItemType.TEXT_VIEW) {
				titleItems.add(component.text);

			} else if (component.type == ComponentItem.ItemType.TEXT_VIEW_BUTTON) {
				actionType = component.actionType;
				action = component.action;
				buttonName = component.text;
			}
		}

		// Fills the slots by the number of texts. [A, B] gives content B. [A, B, C] gives
		// additional B and otherText C, with content left "". [A, B, C, D, E, F] gives percent B,
		// additional C, content D and otherText "E F ", where each extra text is followed by a
		// space. A single text goes to content.
		if (titleItems.size() == 1) {
			content = titleItems.get(0);

		} else if (titleItems.size() == 2) {
			content = titleItems.get(1);
		} else if (titleItems.size() == 3) {
			additional = titleItems.get(1);
			otherText = titleItems.get(2);
		} else if (titleItems.size() > 3) {
			percent = titleItems.get(1);
			additional = titleItems.get(2);
			content = titleItems.get(3);
			for (int i = 4; i < titleItems.size(); i++) {
				otherText = otherText + titleItems.get(i) + " ";
			}
		}

		// The first text becomes the category name only when there are at least two texts and it
		// is non-empty, so a lone text leaves categoryName "".
		if (titleItems.size() >= 2) {
			if (ValueUtils.isNotEmpty(titleItems.get(0)))
				categoryName = titleItems.get(0);
		}

		// Every attribute of every content item is scanned without stopping, so the last linkname
		// and the last href found are the ones kept.
		if (ValueUtils.isListNotEmpty(banner.getContent())) {
			for (BannerContent.ContentItem contentItem : banner.getContent()) {
				if (ValueUtils.isListNotEmpty(contentItem.getAttributes())) {
					for (BannerContent.Attribute attribute : contentItem.getAttributes()) {
						if (ValueUtils.isNotEmpty(attribute.getName())) {
							if (attribute.getName().equalsIgnoreCase("linkname")) {
								categoryNamePage = attribute.getValue();
							}
						}
						if (ValueUtils.isNotEmpty(attribute.getName())) {
							if (attribute.getName().equalsIgnoreCase("href")) {
								categoryLink = attribute.getValue();
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Returns the content item's value when the attribute's value equals the key, otherwise the
	 * attribute's own value when its name equals the key, otherwise null. For example, an
	 * attribute named "class" with value "bnr-title" yields the item's text, while one named
	 * "href" yields its own link value. Only the attribute side is lowercased, so searchKey must
	 * be lowercase, as every caller passes it.
	 */
	private String getKeyAndValueSearchToResult(BannerContent.ContentItem contentItem, BannerContent.Attribute attribute, String searchKey) {
		if (attribute.getValue().toLowerCase().equals(searchKey)) {
			return contentItem.getValue();
		} else {
			if (attribute.getName().toLowerCase().equals(searchKey)) {
				return attribute.getValue();
			} else {
				return null;
			}
		}
	}

	private String getMediaContainerToLink(HomePageResponse.MediaContainer mediaContainer) {
		String link = "";
		if (ValueUtils.isNotEmpty(mediaContainer.getMediaType()) && mediaContainer.getMediaType().equalsIgnoreCase("VIDEO")) {
			if (mediaContainer.getVideoUrl().contains("http://") || mediaContainer.getVideoUrl().contains("https://") || mediaContainer.getVideoUrl().contains("www.")) {
				link = mediaContainer.getVideoUrl();
			} else {
				link = BaseUrlProvider.getBaseUrl() + mediaContainer.getVideoUrl();
			}
		} else if (ValueUtils.isNotEmpty(mediaContainer.getMobileUrl())) {
			if (mediaContainer.getMobileUrl().contains("http://") || mediaContainer.getMobileUrl().contains("https://") || mediaContainer.getMobileUrl().contains("www.")) {
				link = mediaContainer.getMobileUrl();
			} else {
				link = BaseUrlProvider.getBaseUrl() + mediaContainer.getMobileUrl();
			}
		} else if (ValueUtils.isNotEmpty(mediaContainer.getDesktopUrl())) {
			if (mediaContainer.getDesktopUrl().contains("http://") || mediaContainer.getDesktopUrl().contains("https://") || mediaContainer.getDesktopUrl().contains("www.")) {
				link = mediaContainer.getDesktopUrl();
			} else {
				link = BaseUrlProvider.getBaseUrl() + mediaContainer.getDesktopUrl();
			}
		} else {
			if (ValueUtils.isNotEmpty(mediaContainer.getMediaType()) && mediaContainer.getMediaType().equalsIgnoreCase("VIDEO")) {
				if (mediaContainer.getVideoUrl().contains("http://") || mediaContainer.getVideoUrl().contains("https://") || mediaContainer.getVideoUrl().contains("www.")) {
					link = "video:" + mediaContainer.getVideoUrl();
				} else {
					link = "video:" + BaseUrlProvider.getBaseUrl() + mediaContainer.getVideoUrl();
				}
			}
		}
		return link;
	}

	public Object getAction() {
		return action;
	}

	public ComponentItem.ActionType getActionType() {
		return actionType;
	}

	public String getAdditional() {
		return additional;
	}

	public String getButtonName() {
		return buttonName;
	}

	public String getCategoryLink() {
		return categoryLink;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public String getCategoryNamePage() {
		// Falls back to categoryName when no linkname attribute supplied a page name, which is
		// always the case for the BannerData and five-argument constructors.
		return ValueUtils.isNotEmpty(categoryNamePage) ? categoryNamePage : categoryName;
	}

	public String getContent() {
		return content;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public MainBannerData getMainBannerData() {
		return mainBannerData;
	}

	public String getOtherText() {
		return otherText;
	}

	public String getPercent() {
		return percent;
	}

}
