/*
 * Bundles startup configuration: lookup tables of status, reason, colour and hex-code entries,
 * languages, currencies, sizes, countries, delivery modes and delivery times, footer content,
 * feature switches and sticky coupon settings. Most lookup tables wrap a list of the shared static
 * key/value Entry, while ConsignmentStatus is a separate annotated pair held in a flat list. The
 * two switch getters turn null into false, and every other getter returns its field as stored,
 * including null and live list references. TownsResponse, DistrictResponse, CountryRegions and
 * MegaMenu are not held by any InitResponse field and are built on their own.
 */
package com.selroren.app.di.template.model;

import com.selroren.app.data.ConsentData;
import com.selroren.app.data.MegaMenuModel;
import content.BannerContent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import json.JsonField;

/**
 * Non-static nested classes need an enclosing InitResponse to be instantiated, while Countries,
 * CountryRegions and Entry are static and can be created alone.
 */
public class InitResponse {

    @JsonField("cancelReasons")
    private CancelReasons cancelReasons;

    @JsonField("colors")
    private Color colors;

    @JsonField("consents")
    private ArrayList<ConsentData> consents;

    @JsonField("orderStatus")
    private OrderStatus orderStatus;

    @JsonField("returnStatus")
    private ReturnStatus returnStatus;

    @JsonField("refundReasons")
    private RefundReasons refundReasons;

    @JsonField("hexCodes")
    private HexCodes hexCodes;

    @JsonField("languages")
    private ArrayList<Language> languages;

    @JsonField("currencies")
    private ArrayList<Currency> currencies;

    @JsonField("sizes")
    private ArrayList<Size> sizes;

    @JsonField("deliveryModeList")
    private DeliveryModeList deliveryModeList;

    @JsonField("consignmentStatus")
    private ArrayList<ConsignmentStatus> consignmentStatus;

    /**
     * Reuses BannerContent.ContentItem, the same item type home page banners use for their
     * content.
     */
    @JsonField("deliveryCustomerInfo")
    private ArrayList<BannerContent.ContentItem> deliveryCustomerInfo;

    @JsonField("countries")
    private Countries countries;

    @JsonField("megaMenu")
    private MegaMenuModel megaMenu;

    @JsonField("footer")
    private FooterResponse footer;

    @JsonField("deliveryInfo")
    private DeliveryInfo deliveryInfo;

    /**
     * Kept as a nullable Boolean; getPickupInStoreEnabled hides the null case from callers by
     * reporting it as false.
     */
    @JsonField("pickupInStoreEnabled")
    private Boolean pickupInStoreEnabled;

    /**
     * Read by getWalkInStoreEnabled, whose name drops the App in the field name.
     */
    @JsonField("walkInStoreAppEnabled")
    private Boolean walkInStoreAppEnabled;

    @JsonField("stickyCouponMessage")
    private String stickyCouponMessage;

    @JsonField("stickyCouponCode")
    private String stickyCouponCode;

    /**
     * An Integer, so it is null when unset; unboxing it into an int without a check throws
     * NullPointerException.
     */
    @JsonField("stickyCouponPage")
    private Integer stickyCouponPage;

    /**
     * Declared as List rather than ArrayList like the other lists, so any List implementation may
     * be stored, and the getter returns it as is.
     */
    @JsonField("stickyCouponsShowingExcludeTheseCategories")
    private List<String> stickyCouponsShowingExcludeTheseCategories;

    @JsonField("deliveryTime")
    private DeliveryTime deliveryTime;


    public InitResponse() {
    }

    public CancelReasons getCancelReasons() {
        return cancelReasons;
    }

    public Color getColors() {
        return colors;
    }

    public ArrayList<ConsentData> getConsents() {
        return consents;
    }

    public ArrayList<ConsignmentStatus> getConsignmentStatus() {
        return consignmentStatus;
    }

    public Countries getCountries() {
        return countries;
    }

    public ArrayList<Currency> getCurrencies() {
        return currencies;
    }

    public ArrayList<BannerContent.ContentItem> getDeliveryCustomerInfo() {
        return deliveryCustomerInfo;
    }

    public DeliveryInfo getDeliveryInfo() {
        return deliveryInfo;
    }

    public DeliveryModeList getDeliveryModeList() {
        return deliveryModeList;
    }

    public DeliveryTime getDeliveryTime() {
        return deliveryTime;
    }

    public FooterResponse getFooter() {
        return footer;
    }

    public HexCodes getHexCodes() {
        return hexCodes;
    }

    public ArrayList<Language> getLanguages() {
        return languages;
    }

    public MegaMenuModel getMegaMenu() {
        return megaMenu;
    }

    public OrderStatus getOrderStatus() {
        return orderStatus;
    }

    public Boolean getPickupInStoreEnabled() {
        // Maps null to false so an unset switch counts as disabled; for example null gives false,
        // TRUE gives true and FALSE gives false.
        return (this.pickupInStoreEnabled != null) ? this.pickupInStoreEnabled : false;
    }

    public RefundReasons getRefundReasons() {
        return refundReasons;
    }

    public ReturnStatus getReturnStatus() {
        return returnStatus;
    }

    public ArrayList<Size> getSizes() {
        return sizes;
    }

    public String getStickyCouponCode() {
        return stickyCouponCode;
    }

    public String getStickyCouponMessage() {
        return stickyCouponMessage;
    }

    public Integer getStickyCouponPage() {
        return stickyCouponPage;
    }

    public List<String> getStickyCouponsShowingExcludeTheseCategories() {
        return stickyCouponsShowingExcludeTheseCategories;
    }

    public Boolean getWalkInStoreEnabled() {
        // Applies the same null-to-false rule as getPickupInStoreEnabled to walkInStoreAppEnabled.
        return (this.walkInStoreAppEnabled != null) ? this.walkInStoreAppEnabled : false;
    }

    /**
     * Start and end dates are raw strings; nothing here parses them or checks that start comes
     * before end.
     */
    public class DeliveryTime {
        @JsonField("estimatedDeliveryEndDate")
        private String estimatedDeliveryEndDate;

        @JsonField("estimatedDeliveryStartDate")
        private String estimatedDeliveryStartDate;

        public DeliveryTime() {
        }

        public String getEstimatedDeliveryEndDate() {
            return estimatedDeliveryEndDate;
        }

        public String getEstimatedDeliveryStartDate() {
            return estimatedDeliveryStartDate;
        }
    }

    public class DeliveryInfo {

        private String freeShipping;
        private String shippingCost;
        private String shippingTime;

        public DeliveryInfo() {
        }

        public String getFreeShipping() {
            return freeShipping;
        }

        public String getShippingCost() {
            return shippingCost;
        }

        public String getShippingTime() {
            return shippingTime;
        }
    }

    /**
     * Static, so it can be built without an InitResponse; the country list sits one level down,
     * giving getCountries().getCountries().
     */
    public static class Countries {

        @JsonField("countries")
        private ArrayList<AddressResponse.Country> countries;

        public Countries() {
        }

        public ArrayList<AddressResponse.Country> getCountries() {
            return countries;
        }
    }

    /**
     * Static holder for an AddressResponse.Region list, independent of Countries.
     */
    public static class CountryRegions {

        @JsonField("regions")
        private ArrayList<AddressResponse.Region> regions;

        public CountryRegions() {
        }

        public ArrayList<AddressResponse.Region> getRegions() {
            return regions;
        }
    }

    /**
     * footerPages and navigationNode both hold groups with entries, localizedTitle, name and uid,
     * so the same link-group shape appears under two keys; siteLog is typed Object and returned
     * untouched.
     */
    public class FooterResponse {
        @JsonField("footerPages")
        private ArrayList<FooterPages> footerPages;

        @JsonField("helpComponent")
        private HelpComponent helpComponent;

        @JsonField("navigationNode")
        private ArrayList<NavigationNode> navigationNode;

        @JsonField("newsLetterComponent")
        private NewsLetterComponent newsLetterComponent;

        @JsonField("notice")
        private String notice;

        @JsonField("siteLog")
        private Object siteLog;

        public FooterResponse() {
        }

        public ArrayList<FooterPages> getFooterPages() {
            return footerPages;
        }

        public HelpComponent getHelpComponent() {
            return helpComponent;
        }

        public ArrayList<NavigationNode> getNavigationNode() {
            return navigationNode;
        }

        public NewsLetterComponent getNewsLetterComponent() {
            return newsLetterComponent;
        }

        public String getNotice() {
            return notice;
        }

        public Object getSiteLog() {
            return siteLog;
        }
    }

    /**
     * Newsletter block identified by uid with title and description text only.
     */
    public class NewsLetterComponent {

        @JsonField("description")
        private String description;

        @JsonField("title")
        private String title;

        @JsonField("uid")
        private String uid;

        public NewsLetterComponent() {

        }

        public String getDescription() {
            return description;
        }

        public String getTitle() {
            return title;
        }

        public String getUid() {
            return uid;
        }
    }

    /**
     * One navigation group; its entries are the InitResponse.Entries link type, not
     * MegaMenu.Entries.
     */
    public class NavigationNode {

        @JsonField("entries")
        private ArrayList<Entries> entries;

        @JsonField("localizedTitle")
        private String localizedTitle;

        @JsonField("name")
        private String name;

        @JsonField("uid")
        private String uid;

        public NavigationNode() {
        }

        public ArrayList<Entries> getEntries() {
            return entries;
        }

        public String getLocalizedTitle() {
            return localizedTitle;
        }

        public String getName() {
            return name;
        }

        public String getUid() {
            return uid;
        }
    }

    public class Entries {
        private String linkName;
        private String name;
        private String url;

        public Entries() {
        }

        public String getLinkName() {
            return linkName;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }


    public class Color {

        private ArrayList<Entry> entry;

        public Color() {
        }

        public ArrayList<Entry> getEntry() {
            return entry;
        }
    }

    /**
     * Status table as key/value Entry pairs; finding a status by key means scanning the list,
     * since nothing here indexes it.
     */
    public class OrderStatus {

        @JsonField("entry")
        private ArrayList<Entry> entry;

        public OrderStatus() {
        }

        public ArrayList<Entry> getEntry() {
            return entry;
        }
    }

    public class ReturnStatus {

        @JsonField("entry")
        private ArrayList<Entry> entry;

        public ReturnStatus() {
        }

        public ArrayList<Entry> getEntry() {
            return entry;
        }
    }

    public class RefundReasons {
        private ArrayList<Entry> entry;

        public RefundReasons() {
        }

        public ArrayList<Entry> getEntry() {
            return entry;
        }
    }

    public class CancelReasons {
        private ArrayList<Entry> entry;

        public CancelReasons() {
        }

        public ArrayList<Entry> getEntry() {
            return entry;
        }
    }

    public class HexCodes {
        private ArrayList<Entry> entry;

        public HexCodes() {
        }

        public ArrayList<Entry> getEntry() {
            return entry;
        }
    }

    public class FooterPages {
        @JsonField("entries")
        private ArrayList<Entries> entries;

        @JsonField("localizedTitle")
        private String localizedTitle;

        @JsonField("name")
        private String name;

        @JsonField("uid")
        private String uid;

        public FooterPages() {
        }

        public ArrayList<Entries> getEntries() {
            return entries;
        }

        public String getLocalizedTitle() {
            return localizedTitle;
        }

        public String getName() {
            return name;
        }

        public String getUid() {
            return uid;
        }
    }

    /**
     * Help item whose supportTypes hold another Entry list; none of its fields is annotated.
     */
    public class Items {
        private String info;

        private SupportTypes supportTypes;

        private String title;
        private String uid;

        public Items() {
        }

        public String getInfo() {
            return info;
        }

        public SupportTypes getSupportTypes() {
            return supportTypes;
        }

        public String getTitle() {
            return title;
        }

        public String getUid() {
            return uid;
        }
    }

    public class SupportTypes {
        private ArrayList<Entry> entry;

        public SupportTypes() {
        }

        public ArrayList<Entry> getEntry() {
            return entry;
        }
    }

    /**
     * Shared key/value pair behind every status, reason, colour, hex-code and support-type list.
     * Being static it needs no enclosing response, and since it implements Serializable with only
     * String fields it can go through Java serialization; both fields stay null unless assigned.
     */
    public static class Entry implements Serializable {

        private String key;

        private String value;

        public Entry() {
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Help block whose items each carry info, a title and their own support-type entries.
     */
    public class HelpComponent {
        @JsonField("items")
        private ArrayList<Items> items;

        @JsonField("title")
        private String title;

        @JsonField("uid")
        private String uid;

        public HelpComponent() {

        }

        public ArrayList<Items> getItems() {
            return items;
        }

        public String getTitle() {
            return title;
        }

        public String getUid() {
            return uid;
        }
    }

    /**
     * Category tree model, distinct from the MegaMenuModel type of the megaMenu field.
     * CategoryHierarchy nests itself through subcategories, so walking it needs recursion or a
     * stack and should treat a null subcategories list as a leaf.
     */
    public class MegaMenu {
        @JsonField("categoryHierarchy")
        private ArrayList<CategoryHierarchy> categoryHierarchy;

        public MegaMenu() {
        }

        public ArrayList<CategoryHierarchy> getCategoryHierarchy() {
            return categoryHierarchy;
        }

        public class CategoryHierarchy {
            @JsonField("entries")
            private ArrayList<Entries> entries;

            @JsonField("id")
            private String id;

            @JsonField("mainUrl")
            private String mainUrl;

            @JsonField("name")
            private String name;

            /**
             * Self-referencing list; this class puts no bound on tree depth.
             */
            @JsonField("subcategories")
            private ArrayList<CategoryHierarchy> subcategories;

            @JsonField("title")
            private String title;

            public CategoryHierarchy() {
            }

            public ArrayList<Entries> getEntries() {
                return entries;
            }

            public String getId() {
                return id;
            }

            public String getMainUrl() {
                return mainUrl;
            }

            public String getName() {
                return name;
            }

            public ArrayList<CategoryHierarchy> getSubcategories() {
                return subcategories;
            }

            public String getTitle() {
                return title;
            }
        }

        /**
         * Shadows InitResponse.Entries within MegaMenu, so CategoryHierarchy.getEntries returns
         * this type, which adds categoryUrl and mediaUrls.
         */
        public class Entries {
            @JsonField("categoryUrl")
            private String categoryUrl;

            @JsonField("linkName")
            private String linkName;

            @JsonField("mediaUrls")
            private ArrayList<Media> mediaUrls;

            @JsonField("name")
            private String name;

            public Entries() {

            }

            public String getCategoryUrl() {
                return categoryUrl;
            }

            public String getLinkName() {
                return linkName;
            }

            public ArrayList<Media> getMediaUrls() {
                return mediaUrls;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * Media reference by code with only a mobile URL; there is no desktop or tablet variant
         * here.
         */
        public class Media {
            @JsonField("code")
            private String code;

            @JsonField("mobileUrl")
            private String mobileUrl;

            public Media() {

            }

            public String getCode() {
                return code;
            }

            public String getMobileUrl() {
                return mobileUrl;
            }
        }
    }

    /**
     * Field towns is read from key town (singular) and holds a Towns wrapper whose own towns list
     * carries the data, giving getTowns().getTowns().
     */
    public class TownsResponse {

        @JsonField("town")
        private Towns towns;

        public TownsResponse() {
        }

        public Towns getTowns() {
            return towns;
        }
    }

    public class Towns {
        @JsonField("relationCode")
        private String relationCode;

        @JsonField("towns")
        private ArrayList<AddressResponse.Town> towns;

        public Towns() {
        }

        public String getRelationCode() {
            return relationCode;
        }

        public ArrayList<AddressResponse.Town> getTowns() {
            return towns;
        }
    }

    /**
     * Mirrors TownsResponse: key district holds a Districts wrapper whose districts list and
     * relationCode sit one level down.
     */
    public class DistrictResponse {

        @JsonField("district")
        private Districts district;

        public DistrictResponse() {
        }

        public Districts getDistrict() {
            return district;
        }
    }

    public class Districts {
        @JsonField("districts")
        private ArrayList<AddressResponse.District> districts;

        @JsonField("relationCode")
        private String relationCode;

        public Districts() {
        }

        public ArrayList<AddressResponse.District> getDistricts() {
            return districts;
        }

        public String getRelationCode() {
            return relationCode;
        }
    }

    /**
     * Code/name pair; the sizes list keeps whatever order it was given in.
     */
    public class Size {
        @JsonField("code")
        private String code;

        @JsonField("name")
        private String name;

        public Size() {
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Wrapper placing delivery modes one level down at getDeliveryModeList().getDeliveryModes().
     */
    public class DeliveryModeList {
        @JsonField("deliveryModes")
        private ArrayList<DeliveryModes> deliveryModes;

        public DeliveryModeList() {

        }

        public ArrayList<DeliveryModes> getDeliveryModes() {
            return deliveryModes;
        }
    }

    /**
     * Same key/value shape as Entry but annotated, non-static and not Serializable;
     * consignmentStatus is a flat list of these rather than a wrapper around an entry list.
     */
    public class ConsignmentStatus {

        @JsonField("key")
        private String key;

        @JsonField("value")
        private String value;

        public ConsignmentStatus() {

        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * deliveryCost reuses CartResponse.Cart.Price, the same type LastOrderResponse uses for its
     * total.
     */
    public class DeliveryModes {
        @JsonField("code")
        private String code;

        @JsonField("deliveryCost")
        private CartResponse.Cart.Price deliveryCost;

        @JsonField("description")
        private String description;

        @JsonField("name")
        private String name;

        public DeliveryModes() {

        }

        public String getCode() {
            return code;
        }

        public CartResponse.Cart.Price getDeliveryCost() {
            return deliveryCost;
        }

        public String getDescription() {
            return description;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * active is a primitive boolean, so an unset value reads as false and cannot be told apart
     * from an explicit false.
     */
    public class Language {
        @JsonField("active")
        private boolean active;

        @JsonField("isocode")
        private String isocode;

        @JsonField("name")
        private String name;

        @JsonField("nativeName")
        private String nativeName;

        public Language() {

        }

        public boolean getActive() {
            return active;
        }

        public String getIsocode() {
            return isocode;
        }

        public String getName() {
            return name;
        }

        public String getNativeName() {
            return nativeName;
        }
    }

    /**
     * Same primitive active rule as Language; symbol is kept separately from isocode and neither
     * is derived from the other.
     */
    public class Currency {
        @JsonField("active")
        private boolean active;

        @JsonField("isocode")
        private String isocode;

        @JsonField("name")
        private String name;

        @JsonField("symbol")
        private String symbol;

        public Currency() {

        }

        public boolean getActive() {
            return active;
        }

        public String getIsocode() {
            return isocode;
        }

        public String getName() {
            return name;
        }

        public String getSymbol() {
            return symbol;
        }
    }

}
