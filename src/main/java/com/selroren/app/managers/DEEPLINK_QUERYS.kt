/*
 * Five enum constants for deep-link query kinds; declaration order sets ordinals.
 */
package com.selroren.app.managers

enum class DEEPLINK_QUERYS {
    TOKEN, CART_ID, ORDERID, GUEST_MAIL, CATEGORY_CODE;
}
