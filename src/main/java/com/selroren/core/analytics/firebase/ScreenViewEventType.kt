/*
 * Screen categories a screen-view event can be tagged with, including a catch-all Other.
 */
package com.selroren.core.analytics.firebase

enum class ScreenViewEventType {
    Homepage,
    CategoryPages,
    HubPages,
    ProductPages,
    Cart,
    Checkout,
    Success,
    Account,
    Other,
    Login,
    FindInStores,
    Search
}
